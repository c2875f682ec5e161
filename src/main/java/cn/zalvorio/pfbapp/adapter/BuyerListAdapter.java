package cn.zalvorio.pfbapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.ProfileInfo;

public final class BuyerListAdapter extends BaseAdapter {

	Activity activity;
	private ImageLoader imageLoader;
	public List items;
	private String tabName;
	private LayoutInflater inflater;

	public BuyerListAdapter(Activity activity, ImageLoader imageLoader,
			List items, String tabName) {
		super();
		this.activity = activity;
		this.imageLoader = imageLoader;
		this.items = items;
		this.tabName=tabName;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public BuyerListAdapter(Activity activity, List items,
			String tabName) {
		super();
		this.activity = activity;
		this.items = items;
		this.tabName=tabName;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.imageLoader = ImageLoader.getInstance();
	}

	public void clear() {
		items.clear();
		this.notifyDataSetChanged();
	}

	public void addItems(ArrayList items) {
		if (items != null && items.size() > 0) {
			for (int i = 0; i < items.size(); i++) {
				this.items.add((ProfileInfo) items.get(i));
			}
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		final ShopViewHolder holder;
		if (convertView == null) {
			view = inflater.inflate(R.layout.activity_shop_icon_item, null);
			holder = new ShopViewHolder();
			holder.photo = (ImageView) view
					.findViewById(R.id.row_icon_photo);
			holder.title = (TextView) view.findViewById(R.id.row_title);
			holder.subtitle = (TextView) view.findViewById(R.id.row_subtitle);
			holder.detail = (TextView) view.findViewById(R.id.row_detail);
			holder.button = (Button) view.findViewById(R.id.bt_unreadMsgNumber);
			view.setTag(holder);
		} else {
			holder = (ShopViewHolder) view.getTag();
		}

		final ProfileInfo item = (ProfileInfo) items.get(position);
		if(item.getToken().equals("null")){
			holder.subtitle.setText("");
		}else{
			holder.subtitle.setText("经营特色：" + item.getToken());
		}
		if(item.getPhone().equals("null")){
			holder.detail.setText("");
		}else{
			holder.detail.setText("采购类别：" + item.getPhone());
		}
		if(item.getAvatar().equals("null")){
			holder.title.setText("");
		}else{
			holder.title.setText(item.getAvatar());
		}
		
		imageLoader.displayImage("http://img.shop.example/" + item.getNickname(), holder.photo);

		// Click behaviour depends on the screen that hosts the list
		if(tabName.equals("JYHBuyersActivity")){
			final EMConversation conversation = EMChatManager.getInstance()
					.getConversation(item.getAddress());
			if(conversation.getUnreadMsgCount()!=0){
				holder.button.setVisibility(View.VISIBLE);
				if(conversation.getUnreadMsgCount()>99){
					holder.button.setText("99+");
				}else{
					holder.button.setText(conversation.getUnreadMsgCount()+"");
				}
			}else{
				holder.button.setVisibility(View.GONE);
			}
			view.setOnClickListener(new BuyerChatClickListener(this, conversation,
					item));
			holder.photo.setOnClickListener(new BuyerDetailClickListener(this, item));
		}else if(tabName.equals("JyhBuyersAdd")){
			view.setOnClickListener(new BuyerAddClickListener(this, item));
		}else if(tabName.equals("JyhBuyerRequest")){
			view.setOnClickListener(new BuyerRequestClickListener(this, item));
		}
		else if(tabName.equals("JYHMessageActivity")){
			view.setOnClickListener(new BuyerMessageClickListener(this, item));
		}
		return view;
	}

}
