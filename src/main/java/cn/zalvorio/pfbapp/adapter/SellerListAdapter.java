package cn.zalvorio.pfbapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.OrderInfo;

/**
 * 店铺列表的适配器
 * 
 *
 */
public final class SellerListAdapter extends BaseAdapter
{
    Activity activity;
    private ImageLoader imageLoader;
    private LayoutInflater inflater;
    public List sellers;
    /**
     * Chooses which click listeners getView attaches. Any value other than the five it checks
     * attaches none.
     */
    private String tabType;
    
    /**
     * 初始化
     * @param activity 上下文
     * @param sellers 卖家数据源
     * @param tabType 列表类型
     */
    public SellerListAdapter(Activity activity, List sellers, String tabType) {
        this.activity = activity;
        this.tabType = tabType;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.sellers = sellers;
        imageLoader = ImageLoader.getInstance();
        this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    /** A promotion's text: under "actDis", or under "" where the goods and search lists keep it. */
    private static String actText(Map act) {
        return String.valueOf(act.containsKey("actDis") ? act.get("actDis") : act.get(""));
    }

    /**
     * 批量添加店铺
     * 
     * @param orders 店铺数组
     */
    public void addAll(ArrayList<OrderInfo> orders) {
        // Null or empty input returns without notifying, so no redraw happens.
        if(orders == null || orders.size() <= 0)
            return;
        for(int i = 0; i < orders.size(); ++i) {
            // Appends into the caller's list, which must be mutable.
            sellers.add((OrderInfo)orders.get(i));
        }
        notifyDataSetChanged();
    }
    
    /**
     * 从适配器中清空店铺数据
     */
    public void clear() {
        sellers.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return sellers.size();
    }

    @Override
    public Object getItem(int position) {
        return sellers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift after addAll or clear.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        SellerViewHolder holder = null;
        if (convertView == null) {
        	
            convertView = inflater.inflate(R.layout.chat_list_adapter, null);
            holder = new SellerViewHolder();
            
            //属于各种信息
            holder.avatar = (ImageView)convertView.findViewById(R.id.avatar);
            holder.bannerImage = (ImageView)convertView.findViewById(R.id.banner_image);
            holder.activityText = (TextView)convertView.findViewById(R.id.activity_text);
            holder.firstOrderText = (TextView)convertView.findViewById(R.id.first_order_text);
            holder.shopName = (TextView)convertView.findViewById(R.id.store_name);
            holder.nickname = (TextView)convertView.findViewById(R.id.nick_name);
            holder.featureText = (TextView)convertView.findViewById(R.id.feature_text);
            holder.unreadButton = (Button)convertView.findViewById(R.id.unread_button);
            holder.firstOrderLayout = (LinearLayout)convertView.findViewById(R.id.layout_first_order);
            holder.activityLayout = (LinearLayout)convertView.findViewById(R.id.layout_activity);
            
            convertView.setTag(holder);
        } else {
            holder = (SellerViewHolder)convertView.getTag();
        }
        
        //获取商家信息
        final OrderInfo seller = (OrderInfo)sellers.get(position);
        
        //获取商铺名
        if(seller.getShopId().equals("null")){
        	// The literal string "null" is treated as no value and shown blank. getShopId itself
        	// must not return null, since equals is called on it.
        	holder.shopName.setText("");
        }else{
        	holder.shopName.setText("店名："+seller.getShopId());
        }
        //获取朋友的名
        if(seller.getStatus().equals("null")){
        	holder.nickname.setText("");
        }else{
        	holder.nickname.setText("昵称："+seller.getStatus());
        }
        //店铺的经营特色
        if(!seller.getAddress().equals("null")){
        	holder.featureText.setText("经营特色："+seller.getAddress());
        }else{
        	holder.featureText.setText(" ");
        }
        if(seller.getItems().size()!=0){
        	holder.bannerImage.setVisibility(View.VISIBLE);
        	
        	// actType "0" fills the first-order row, prefixed with 首单, and "1" fills the activity
        	// row. Other types are skipped, and when several entries share a type the last one
        	// wins.
        	for(int j=0;j<seller.getItems().size();j++){
        		//如果有首单类型，则赋予福利类型   "首单";
        		if(((Map)seller.getItems().get(j)).get("actType").equals("0")){
        			holder.firstOrderLayout.setVisibility(View.VISIBLE);
        			holder.firstOrderText.setText("首单"+actText((Map)seller.getItems().get(j)));
        			
        		}else  
        			//如果有活动类型，则赋予福利类型   "活动";
					if(((Map)seller.getItems().get(j)).get("actType").equals("1")){
	        			holder.activityLayout.setVisibility(View.VISIBLE);
	        			holder.activityText.setText(actText((Map)seller.getItems().get(j)));	
					}
        	}
        }
        
        //显示店铺的logo
            imageLoader.displayImage("http://service.wholesale.example/"+seller.getMerchantName(), holder.avatar);
        
      //商家列表页面，显示未读消息数
		  if(tabType.equals("CGSSellersActivity")){
			  //查询该店铺是否有未读消息
		        final EMConversation conversation = EMChatManager.getInstance().getConversation(seller.getNote());
		        //判断是否有未读消息
		        if (conversation.getUnreadMsgCount() != 0) {
		        	// Only the CGSSellersActivity tab reaches this code; other tabs never change
		        	// the button's visibility.
		        	holder.unreadButton.setVisibility(View.VISIBLE);
		            // Counts above 99 are capped in the text, so 150 shows "99+" while 42 shows
		            // "42".
		            if(conversation.getUnreadMsgCount() > 99){
		                holder.unreadButton.setText("99+");
		            }else{
		                holder.unreadButton.setText(conversation.getUnreadMsgCount() + "");
		            }
		        } else {
		            // Hidden explicitly so that a recycled row does not keep an earlier seller's
		            // badge.
		            holder.unreadButton.setVisibility(View.GONE);
		        }
			  //点击进入聊天页面
			  convertView.setOnClickListener(new ChatClickListener(this, conversation, seller));
			  //点击用户头像，进入用户信息页面
			  holder.avatar.setOnClickListener(new SellerInfoClickListener(this, seller));
		  }else if(tabType.equals("CGSJyhAdd")){
			  //点击条目，进入基友信息页面
			  convertView.setOnClickListener(new JyhAddClickListener(this, seller));
		  }else  if(tabType.equals("CGSJyhRequest")){
			  //点击邀请函，成为基友
			  convertView.setOnClickListener(new JyhRequestClickListener(this, seller));
		  }else if(tabType.equals("BAOKUAN")){
			  //点击爆款商品
			  convertView.setOnClickListener(new BaokuanClickListener(this, seller));
			  //点击基友头像，进入基友信息页面
			  holder.avatar.setOnClickListener(new BaokuanInfoClickListener(this, seller));
		  }else if(tabType.equals("ZHANTING")){
			//点击基友头像，进入基友信息页面
			  holder.avatar.setOnClickListener(new ZhantingInfoClickListener(this, seller));
			//展厅商品
			  convertView.setOnClickListener(new ZhantingGoodClickListener(this, seller));
		  }
       
        
        return convertView;
    }
}
