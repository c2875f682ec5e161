/*
 * Backs a ListView of buyer orders held in a raw ArrayList of ServerConfig rows. Callers page data
 * in with addOrders and reset it with clear, and both redraw the list. getView reuses convertView,
 * fills four labelled text fields, and attaches a click listener whose detail screen depends on
 * the status fixed at construction.
 */
package cn.zalvorio.pfbapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.cgs.order.CGSOrderHandleFragmentDetailNew;
import cn.zalvorio.pfbapp.cgs.order.CGSOrderSuccessFragmentDetail;
import cn.zalvorio.pfbapp.model.ServerConfig;

/**
 * 采购商的订单列表。每行是一个 ServerConfig：secret 为经营户名称，version 为订单号，
 * timeout 为应付总价，locale 为提交日期，merchantId 为订单 Id。
 * status 为 "Handle"（进行中）或 "Success"（已完成），决定点击打开哪个详情页。
 */
public final class OrderListAdapter2 extends BaseAdapter {

	Context context;
	/**
	 * Untyped and public, so every element must be a ServerConfig or the cast in getView fails.
	 */
	public ArrayList orders;
	private String status;

	public OrderListAdapter2(Context context, ArrayList orders, String status) {
		this.context = context;
		this.orders = orders;
		this.status = status;
	}

	public void clear() {
		orders.clear();
		notifyDataSetChanged();
	}

	public void addOrders(ArrayList newOrders) {
		// A null or empty batch is ignored and does not trigger a redraw.
		if (newOrders != null && newOrders.size() > 0) {
			orders.addAll(newOrders);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_jyh_order, null);
		}
		ServerConfig order = (ServerConfig) orders.get(position);
		((TextView) convertView.findViewById(R.id.list_item_jyh_order_shop_name)).setText("经营户:" + order.getSecret());
		((TextView) convertView.findViewById(R.id.list_item_jyh_order_no)).setText("订单号:" + order.getVersion());
		((TextView) convertView.findViewById(R.id.list_item_jyh_order_price)).setText("应付总价:" + order.getTimeout() + "元");
		((TextView) convertView.findViewById(R.id.list_item_jyh_order_date)).setText("订单提交日期:" + order.getLocale());
		// status must be non-null. Any value other than "Handle" or "Success" leaves the row
		// without a click listener.
		if (status.equals("Handle")) {
			convertView.setOnClickListener(new OrderDetailClickListener(this, order, CGSOrderHandleFragmentDetailNew.class));
		} else if (status.equals("Success")) {
			convertView.setOnClickListener(new OrderDetailClickListener(this, order, CGSOrderSuccessFragmentDetail.class));
		}
		return convertView;
	}
}
