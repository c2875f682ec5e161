/*
 * Backs a shop list built from OrderInfo items and reuses rows through the view holder pattern.
 * getView fills the name and features labels from getShopId() and getAddress(). It loads the photo
 * through Universal Image Loader from a fixed host prefix plus getMerchantName(). The source then
 * picks which detail listener the row gets.
 */
package cn.zalvorio.pfbapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.OrderInfo;

import java.util.List;

public final class CustomerListAdapter extends BaseAdapter {

    /**
     * getCount returns this list's current size on every call.
     */
    public List items;
    Context context;
    private ImageLoader imageLoader;
    private String source;

    public CustomerListAdapter(Context context, List items, String source) {
        this.context = context;
        this.items = items;
        this.source = source;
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
        CustomerViewHolder holder;

        // A null convertView means a new row, so the three views are looked up once and kept in a
        // holder stored as the view's tag. Recycled rows get their holder back from the tag and
        // skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.customer_list_item, null);
            holder = new CustomerViewHolder(this);
            holder.photo = (ImageView) convertView
                    .findViewById(R.id.main_user_photo);
            holder.shopName = (TextView) convertView.findViewById(R.id.name);
            holder.features = (TextView) convertView
                    .findViewById(R.id.signature);

            convertView.setTag(holder);
        } else {
            holder = (CustomerViewHolder) convertView.getTag();
        }

        OrderInfo jyhInfo = (OrderInfo) items.get(position);
        holder.shopName.setText("店        名:  "
                + jyhInfo.getShopId());
        holder.features.setText("经营特色:  "
                + jyhInfo.getAddress());
        // Gets the library's shared singleton on every row; the loader must be initialised before
        // the first row is drawn.
        imageLoader = com.nostra13.universalimageloader.core.ImageLoader
                .getInstance();
        String imageUrl = "http://service.wholesale.example/"
                + jyhInfo.getMerchantName();
        imageLoader.displayImage(imageUrl, holder.photo);

        // 采购商对应点击事件
        if (source.equals("SCBuyersActivity")) {
            // Buyer rows open SCBuyerDetail and seller rows open SCSellersDetail2, and both pass
            // getNote().
            convertView.setOnClickListener(new BuyerDetailClickListener2(this, jyhInfo));
        } else if (source.equals("SCSellersActivity")) {
            convertView.setOnClickListener(new SellerDetail2ClickListener(this, jyhInfo));
        }
        return convertView;
    }
}
