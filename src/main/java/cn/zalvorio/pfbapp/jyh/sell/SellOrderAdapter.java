/*
 * Binds a list of ServerConfig orders to rows of jyh_sell_order_list_item, showing buyer, order
 * number, price, submit date and a status label. mode picks the tap action: Deal opens the goods
 * screen, while Handle and Success open a per-order screen through HandleClickListener or
 * SuccessClickListener. orders is the public backing list. clearOrders and addOrders change it and
 * notify the list, and getCount reports its size.
 */
package cn.zalvorio.pfbapp.jyh.sell;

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

public final class SellOrderAdapter extends BaseAdapter
{
    /**
     * Compared with "Deal", "Handle" and "Success" in getView; any other value sets no click
     * listener on the row.
     */
    private String mode;
    public List orders;
    Context context;
    
    public SellOrderAdapter(final Context context, final String mode, final List orders) {
        super();
        this.context = context;
        this.mode = mode;
        this.orders = orders;
    }
    
    public final void clearOrders() {
        this.orders.clear();
        this.notifyDataSetChanged();
    }
    
    /**
     * Null or empty input changes nothing and sends no notify. Each element is cast to
     * ServerConfig, so another type throws partway through, after the earlier elements were added.
     */
    public final void addOrders(final ArrayList array) {
        if (array != null && array.size() > 0) {
            for (int i = 0; i < array.size(); ++i) {
                this.orders.add((ServerConfig)array.get(i));
            }
            this.notifyDataSetChanged();
        }
    }
    
    @Override
    public final Object getItem(final int position) {
        // getView reads orders directly, so row binding does not depend on getItem or getItemId.
        return null;
    }
    
    @Override
    public final long getItemId(final int position) {
        return 0L;
    }
    
    @Override
    public final int getCount() {
        return this.orders.size();
    }
    
    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row is inflated and its views are cached in a ViewHolder tag; a recycled row
        // reuses the cached views without looking them up again.
        if (convertView == null) {
            viewHolder = new ViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.jyh_sell_order_list_item, null);
            viewHolder.buyerNameView = (TextView)convertView.findViewById(R.id.order_buyer_name);
            viewHolder.orderNoView = (TextView)convertView.findViewById(R.id.order_no);
            viewHolder.totalPriceView = (TextView)convertView.findViewById(R.id.order_total_price);
            viewHolder.submitDateView = (TextView)convertView.findViewById(R.id.order_submit_date);
            viewHolder.statusView = (TextView)convertView.findViewById(R.id.orders_item_status_text);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        final ServerConfig order = (ServerConfig)this.orders.get(position);
        viewHolder.buyerNameView.setText("采购商:" + order.getChannel());
        // The text "null" in the price field is shown as a price of 0.
        if (order.getTimeout().equals("null")) {
            viewHolder.totalPriceView.setText("应付总价:0元");
        }
        else {
            viewHolder.totalPriceView.setText("应付总价:" + order.getTimeout() + "元");
        }
        viewHolder.orderNoView.setText("订单号:" + order.getVersion());
        viewHolder.submitDateView.setText("提交日期:" + order.getLocale());
        // Only status codes 6, 7 and 9 get a label here; other codes set no status text.
        if (order.getToken().toString().equals("6")) {
            viewHolder.statusView.setText("采购商完成付款");
        }
        else if (order.getToken().toString().equals("7")) {
            viewHolder.statusView.setText("经营户完成发货");
        }
        else if (order.getToken().toString().equals("9")) {
            viewHolder.statusView.setText("订单撤销");
        }
        // Deal fails both of the later checks, so each of the three modes sets exactly one
        // listener.
        if (this.mode.equals("Deal")) {
            convertView.setOnClickListener((View.OnClickListener)new GoodsClickListener(this));
        }
        if (this.mode.equals("Handle")) {
            convertView.setOnClickListener((View.OnClickListener)new HandleClickListener(this, order));
        }
        else if (this.mode.equals("Success")) {
            convertView.setOnClickListener((View.OnClickListener)new SuccessClickListener(this, order));
        }
        return convertView;
    }
}
