/*
 * Adapts the pay detail's orderItems list to rows of layout_pay_order_item, showing each
 * ServerConfig's channel, secret, version and timeout in the title, number, info and price texts
 * and loading its host value as the row image. Rows are recycled through PayItemHolder kept in
 * each view's tag.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.ServerConfig;

final class PayItemAdapter extends BaseAdapter {
	final CGSOrderPayDetail payDetail;

	private PayItemAdapter(CGSOrderPayDetail payDetail) {
		this.payDetail = payDetail;
	}

	/**
	 * Package-visible entry point that forwards payDetail to the private constructor.
	 */
	PayItemAdapter(CGSOrderPayDetail payDetail, byte marker) {
		this(payDetail);
	}

	@Override
	public final int getCount() {
		return payDetail.orderItems.size();
	}

	@Override
	public final Object getItem(final int position) {
		return payDetail.orderItems.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		// Row ids are the positions themselves, so an id belongs to a position rather than to an
		// item.
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		PayItemHolder holder;
		// A new row is inflated only when no recycled view is offered; the holder stored in the
		// tag lets recycled rows skip the findViewById lookups.
		if (convertView == null) {
			holder = new PayItemHolder(payDetail, (byte) 0);
			convertView = payDetail.inflater.inflate(
					R.layout.layout_pay_order_item, null);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.imageView);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.priceText);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.titleText);
			holder.numberText = (TextView) convertView
					.findViewById(R.id.numberText);
			holder.infoText = (TextView) convertView
					.findViewById(R.id.infoText);

			convertView.setTag(holder);
		} else {
			holder = (PayItemHolder) convertView.getTag();
		}

		// Concatenating with an empty string shows a null channel as the text null.
		holder.titleText.setText(""
				+ ((ServerConfig) payDetail.orderItems.get(position))
						.getChannel());

		holder.numberText.setText(((ServerConfig) payDetail.orderItems
				.get(position)).getSecret() + "");

		holder.infoText.setText(((ServerConfig) payDetail.orderItems
				.get(position)).getVersion());
		holder.priceText.setText(""
				+ ((ServerConfig) payDetail.orderItems.get(position))
						.getTimeout() + "");

		// The item's host field serves as the image URL, and the image loader fills
		// holder.imageView asynchronously.
		payDetail.imageLoader.displayImage(
				""
						+ ((ServerConfig) payDetail.orderItems.get(position))
								.getHost(), holder.imageView);

		return convertView;
	}
}
