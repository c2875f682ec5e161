/*
 * Shows CGSOrderSuccessFragmentDetail's orderItems as rows. getCount and getItem read that list
 * live, so each change to it must be followed by a notify. On first use, getView inflates a row
 * and keeps its views in an OrderItemViewHolder set as the row's tag; a recycled row reuses that
 * holder. Each row then shows the product name, count, unit price, total and an image fetched
 * through the activity's image loader.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;

final class SuccessOrderAdapter extends BaseAdapter {
    final CGSOrderSuccessFragmentDetail activity;

    private SuccessOrderAdapter(CGSOrderSuccessFragmentDetail activity) {
        super();
        this.activity = activity;
    }

    SuccessOrderAdapter(CGSOrderSuccessFragmentDetail activity, byte unused) {
        this(activity);
    }

    public final int getCount() {
        return activity.orderItems.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return activity.orderItems.get(position);
    }

    @Override
    public View getView(int position, View oldView, ViewGroup parent) {
        View curView;
        OrderItemViewHolder curViewHolder;
        // A recycled row already carries its holder as its tag, so findViewById runs only for new
        // rows.
        if (oldView == null) {
            curViewHolder = new OrderItemViewHolder(activity, (byte)0);
            // The row is inflated with no parent, so the list gives it default layout params.
            curView = activity.inflater.inflate(R.layout.item_order2_normal, null);
            View tempView = curView.findViewById(R.id.order2_normal_logo);
            curViewHolder.imageView = (ImageView)tempView;
            tempView = curView.findViewById(R.id.order2_normal_total);
            curViewHolder.totalView = (TextView)tempView;
            tempView = curView.findViewById(R.id.order2_normal_name);
            curViewHolder.nameView = (TextView)tempView;
            tempView = curView.findViewById(R.id.order2_normal_count);
            curViewHolder.countView = (TextView)tempView;
            tempView = curView.findViewById(R.id.order2_normal_price);
            curViewHolder.priceView = (TextView)tempView;
            curView.setTag(curViewHolder);
        }
        else {
            curViewHolder = (OrderItemViewHolder)oldView.getTag();
            curView = oldView;
        }

        curViewHolder.nameView.setText(("商品名称:" + activity.orderItems.get(position).getChannel()));

        // Field mapping: channel is the name, secret the count, version the unit price and timeout
        // the total. For example, secret "3" shows as "3件".
        StringBuilder curCount = new StringBuilder(String.valueOf(activity.orderItems.get(position).getSecret()));
        curViewHolder.countView.setText((curCount.append("件").toString()));

        curViewHolder.priceView.setText(("单价:" + activity.orderItems.get(position).getVersion() + "元"));

        curViewHolder.totalView.setText(("总计:" + activity.orderItems.get(position).getTimeout() + "元"));

        StringBuilder curUrl = new StringBuilder();
        // The image address is a fixed base followed directly by the item's host value, with no
        // separator added.
        activity.imageLoader.displayImage((curUrl.append("http://service.example/")
                .append(activity.orderItems.get(position).getHost()).toString()), curViewHolder.imageView);
        return curView;
    }
}
