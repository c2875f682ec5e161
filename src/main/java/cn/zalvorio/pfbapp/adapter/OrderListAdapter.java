/*
 * Backs a list of ServerConfig orders whose status is "Deal", "Handle" or "Success". Rows reuse
 * views through OrderViewHolder and show the buyer, total price, order number and date. clear and
 * addItems change the list in place and notify the view. The status picks which screen a row click
 * opens.
 */
package cn.zalvorio.pfbapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.ServerConfig;

import java.util.ArrayList;
import java.util.List;

public final class OrderListAdapter extends BaseAdapter {

    public List items;
    Context context;
    private String status;

    public OrderListAdapter(Context context, String status, List items) {
        this.context = context;
        this.status = status;
        this.items = items;
    }

    /**
     * Clears the same list object passed to the constructor, so the caller's list is emptied too.
     */
    public final void clear() {
        this.items.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Appends the elements in order, each cast to ServerConfig. A null or empty argument returns
     * early without notifying. A non-ServerConfig element throws ClassCastException, and the
     * elements before it stay in the list.
     */
    public final void addItems(ArrayList oItems) {
        if (null == oItems || oItems.size() <= 0) {
            return;
        } else {
            for (int i = 0; i < oItems.size(); i++) {
                items.add((ServerConfig) oItems.get(i));
            }
            this.notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder;

        if (convertView == null) {
            holder = new OrderViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_item_jyh_order, null);
            holder.shopName = (TextView) convertView
                    .findViewById(R.id.list_item_jyh_order_shop_name);
            holder.orderNo = (TextView) convertView
                    .findViewById(R.id.list_item_jyh_order_no);
            holder.price = (TextView) convertView
                    .findViewById(R.id.list_item_jyh_order_price);
            holder.date = (TextView) convertView
                    .findViewById(R.id.list_item_jyh_order_date);

            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }

        ServerConfig order = (ServerConfig) items.get(position);
        // Each label is prefix text plus the getter's value, and the price also gets a unit
        // suffix: a getTimeout() of 120 shows the prefix, then 120, then the unit.
        holder.shopName.setText("采购商:" + order.getChannel());
        holder.price.setText("应付总价:" + order.getTimeout() + "元");
        holder.orderNo.setText("订单号:" + order.getVersion());
        holder.date.setText("订单提交日期:" + order.getLocale());

        // 卖商成交订单点击事件
        if (status.equals("Deal")) {
            convertView.setOnClickListener(new OrderDealClickListener(this, order));
        }

        // 卖商进行订单点击事件
        if (status.equals("Handle")) {
            convertView.setOnClickListener(new OrderHandleClickListener(this, order));
        } else if (status.equals("Success")) {
            // 卖商历史订单点击事件
            convertView.setOnClickListener(new OrderSuccessClickListener(this, order));
        }
        return convertView;
    }

}
