package cn.zalvorio.pfbapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.OrderDetail;

public final class DiscountGoodsAdapter extends BaseAdapter {

	Context context;
	private ImageLoader imageLoader;
	public List items;
	private LayoutInflater inflater;
	String status;

	public DiscountGoodsAdapter(Context context, List items,
			String status) {
		super();
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
		this.status = status;
		this.imageLoader = ImageLoader.getInstance();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void clear() {
		items.clear();
		this.notifyDataSetChanged();
	}

	public void addItems(ArrayList items) {
		if (items != null && items.size() > 0) {
			for (int i = 0; i < items.size(); i++) {
				this.items.add((OrderDetail) items.get(i));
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
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		final DiscountViewHolder holder;
		if (convertView == null) {
			view = inflater.inflate(R.layout.activity_goods_row, null);
			holder = new DiscountViewHolder();
			holder.imageView = (ImageView) view
					.findViewById(R.id.activity_order_submit_item_preview);
			holder.titleView = (TextView) view
					.findViewById(R.id.activity_order_submit_item_detail);
			holder.firstLine = (TextView) view
					.findViewById(R.id.activity_order_submit_item_gg);
			holder.secondLine = (TextView) view
					.findViewById(R.id.activity_order_submit_item_jg);
			holder.thirdLine = (TextView) view
					.findViewById(R.id.activity_order_submit_item_yf);
			holder.fourthLine = (TextView) view
					.findViewById(R.id.activity_goods_row_price);
			holder.fifthLine = (TextView) view
			.findViewById(R.id.activity_order_submit_item_hj);
			holder.checkBox = (CheckBox) view
					.findViewById(R.id.activity_order_item_checkbox);
			view.setTag(holder);
		} else {
			holder = (DiscountViewHolder) view.getTag();
		}

		final OrderDetail item = (OrderDetail) items.get(position);
		holder.titleView.setText(item.getNonceStr());
		holder.firstLine.setText(item.getOrderNo());
		holder.secondLine.setText(item.getPrepayId());
		holder.thirdLine.setText(item.getNotifyUrl());
		holder.fifthLine.setText("商品类别:"+item.getTotalFee());
		holder.fourthLine.setText("促销价格:"+item.getAppId());
		imageLoader.displayImage("http://img.shop.example/" + item.getSign(),
				holder.imageView);
		holder.checkBox.setOnCheckedChangeListener(null);
		if (item.isReady()) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		holder.checkBox.setOnCheckedChangeListener(new DiscountCheckListener(
				this, item));
		view.setOnClickListener(new DiscountClickListener(this, item));
		return view;
	}

}
