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
			CGSOrderHandleFragmentDetailNew cgsorderhandlefragmentdetail) {
		fragment = cgsorderhandlefragmentdetail;
	}

	@Override
	public int getCount() {
		return fragment.orderItems.size();
	}

	@Override
	public Object getItem(int arg0) {
		return fragment.orderItems.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// IDs equal positions, so they change when items are inserted or removed.
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		OrderItemViewHolderNew itemViewHolder = null;
		// The holder is inflated and cached only for a fresh row; recycled rows reuse the holder
		// in their tag.
		if (arg1 == null) {
			itemViewHolder = new OrderItemViewHolderNew(fragment);
			arg1 = fragment.inflater.inflate(R.layout.cgs_ordersubmit_list_item,
					null);

			itemViewHolder.imageView = (ImageView) arg1
					.findViewById(R.id.cgsordersubmit_image);

			itemViewHolder.priceText = (TextView) arg1
					.findViewById(R.id.cgsordersubmit_price);

			itemViewHolder.nameText = (TextView) arg1
					.findViewById(R.id.cgsordersubmit_name);
			itemViewHolder.countText = (TextView) arg1
					.findViewById(R.id.cgsordersubmit_count);
			itemViewHolder.subtitleText = (TextView) arg1
					.findViewById(R.id.cgsordersubmit_subtitle);

			arg1.setTag(itemViewHolder);
		} else {
			itemViewHolder = (OrderItemViewHolderNew) arg1.getTag();
		}

		// Every field, the image included, is set on each call because a recycled row still shows
		// its previous item.
		itemViewHolder.nameText.setText("商品名称:"
				+ fragment.orderItems.get(arg0).getChannel());

		itemViewHolder.countText.setText(fragment.orderItems.get(arg0)
				.getSecret()
				+ "件");
		itemViewHolder.subtitleText.setText(fragment.orderItems.get(arg0)
				.getVersion());
		itemViewHolder.priceText.setText("总计:"
				+ fragment.orderItems.get(arg0).getTimeout() + "元");
		// The image path is getHost() appended to the fixed base URL.
		fragment.imageLoader.displayImage(
				"http://service.shop.example/"
						+ fragment.orderItems.get(arg0).getHost(),
				itemViewHolder.imageView);

		return arg1;
	}
}
