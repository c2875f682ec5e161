/*
 * List adapter for the goods of an order on the new detail screen, backed directly by the
 * fragment's orderItems list. Rows are inflated once, their views are cached in a holder kept as
 * the row's tag, and recycled rows are refilled with text and an image for their new position.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import cn.zalvorio.pfbapp.R;

/**
 * 订单列表适配器
 */
final class OrderItemAdapterNew extends BaseAdapter {
	final CGSOrderHandleFragmentDetailNew fragment;

	OrderItemAdapterNew(
			CGSOrderHandleFragmentDetailNew fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// Count and items come live from fragment.orderItems, so the list must be told of any
		// change to it.
		return fragment.orderItems.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.orderItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderItemViewHolderNew itemViewHolder = null;
		// A null convertView means no row is free to recycle, so a new one is inflated and its
		// views are looked up once.
		if (convertView == null) {
			itemViewHolder = new OrderItemViewHolderNew(fragment);
			convertView = fragment.inflater.inflate(R.layout.cgs_ordersubmit_list_item,
					null);

			itemViewHolder.imageView = (ImageView) convertView
					.findViewById(R.id.cgsordersubmit_image);

			itemViewHolder.priceText = (TextView) convertView
					.findViewById(R.id.cgsordersubmit_price);

			itemViewHolder.nameText = (TextView) convertView
					.findViewById(R.id.cgsordersubmit_name);
			itemViewHolder.countText = (TextView) convertView
					.findViewById(R.id.cgsordersubmit_count);
			itemViewHolder.subtitleText = (TextView) convertView
					.findViewById(R.id.cgsordersubmit_subtitle);

			// Keeping the holder as the tag lets recycled rows skip the findViewById calls.
			convertView.setTag(itemViewHolder);
		} else {
			itemViewHolder = (OrderItemViewHolderNew) convertView.getTag();
		}

		// Each field is set on every call, since a recycled row still holds the last item's
		// values.
		itemViewHolder.nameText.setText("商品名称:"
				+ fragment.orderItems.get(position).getChannel());

		itemViewHolder.countText.setText(fragment.orderItems.get(position)
				.getSecret()
				+ "件");
		itemViewHolder.subtitleText.setText(fragment.orderItems.get(position)
				.getVersion());
		// Example: getTimeout() 120 shows "总计:120元", and getSecret() 3 above shows "3件".
		itemViewHolder.priceText.setText("总计:"
				+ fragment.orderItems.get(position).getTimeout() + "元");
		// The image URL is the fixed service prefix plus the item's host value. Loading on every
		// call gives a reused row the new item's picture.
		fragment.imageLoader.displayImage(
				"http://service.shop.example/"
						+ fragment.orderItems.get(position).getHost(),
				itemViewHolder.imageView);

		return convertView;
	}
}
