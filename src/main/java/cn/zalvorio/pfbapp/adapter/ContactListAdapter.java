/*
 * Backs a list whose rows show a photo, a name and a subtitle, and the source string given at
 * construction picks how each row is built. For each position, getView casts the item to OrderInfo
 * or ProfileInfo according to source. It fills the two text views from that item and attaches a
 * listener from this package. That listener reads this adapter's context to open a screen or show
 * a toast.
 */
package cn.zalvorio.pfbapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.model.ProfileInfo;

import java.util.List;

public final class ContactListAdapter extends BaseAdapter {

    /**
     * The click listeners in this package read this field to start activities and show toasts.
     */
    Context context;
    // contact
    private List items;

    /**
     * getView calls source.equals, so the value passed to the constructor must not be null. A
     * value matching none of the five branches gives a row with layout defaults and no click
     * listener.
     */
    private String source = " ";
    private Bitmap demo_image;


    public ContactListAdapter(Context context, List items, String source) {
        this.context = context;
        this.source = source;
        this.items = items;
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
        // Each call inflates a fresh row and ignores convertView, so every row gets new views and
        // a new listener.
        final View view = LayoutInflater.from(context).inflate(
                R.layout.contact_list_item, null);
        ImageView imageView = (ImageView) view
                .findViewById(cn.zalvorio.pfbapp.R.id.main_user_photo);
        TextView textView = (TextView) view
                .findViewById(cn.zalvorio.pfbapp.R.id.name);
        TextView signatureView = (TextView) view
                .findViewById(cn.zalvorio.pfbapp.R.id.signature);
        String imageUrl;

        // 选择卖商对应页面
        if (source.equals("SCSellersActivity")) {
            // Items must be OrderInfo for this source; any other element type fails the cast with
            // ClassCastException.
            OrderInfo contact = (OrderInfo) items.get(position);
            textView.setText(contact.getShopId());
            signatureView.setText(contact.getAddress());
            imageUrl = "http://service.wholesale.example/" + contact.getMerchantName();
            if (demo_image != null) {
                imageView.setImageBitmap(demo_image);
            }
            view.setOnClickListener(new SellerDetailClickListener(this, contact));
        } else if (source.equals("SCBuyersActivity")) {
            ProfileInfo jyhInfo = (ProfileInfo) items.get(position);
            textView.setText(jyhInfo
                    .getAvatar());
            signatureView.setText(jyhInfo
                    .getPhone());
            imageUrl = "http://service.wholesale.example/" + jyhInfo.getNickname();
            if (demo_image != null) {
                imageView.setImageBitmap(demo_image);
            }
            view.setOnClickListener(new GreetToastClickListener(this));
        } else if (source.equals("SCBuyersAdd")) {
            // Displays like the "SCBuyersActivity" branch except that the subtitle comes from
            // getToken(). The click passes the whole ProfileInfo to the add-detail screen.
            ProfileInfo jyhInfo = (ProfileInfo) items.get(position);
            textView.setText(jyhInfo
                    .getAvatar());
            signatureView.setText(jyhInfo
                    .getToken());
            imageUrl = "http://service.wholesale.example/" + jyhInfo.getNickname();
            if (demo_image != null) {
                imageView.setImageBitmap(demo_image);
            }
            view.setOnClickListener(new BuyerAddDetailClickListener(this, jyhInfo));
        } else if (source.equals("SCBuyersRequest")) {
            // Request rows show getToken() in place of getPhone().
            ProfileInfo jyhInfo = (ProfileInfo) items.get(position);
            // This branch and the message branch set no image, so the photo keeps the layout
            // default.
            textView.setText(jyhInfo
                    .getAvatar());
            signatureView.setText(jyhInfo
                    .getToken());
            // This listener takes no row data, so every request row opens the same screen.
            view.setOnClickListener(new BuyerRequestDetailClickListener(this));
        } else if (source.equals("SCMessageActivity")) {
            OrderInfo contact = (OrderInfo) items.get(position);
            textView.setText(contact.getShopId());
            signatureView.setText(contact
                    .getAddress());
            // Message rows use getAddress() as the subtitle.
            view.setOnClickListener(new ChatItemClickListener(this, contact));
        }
        return view;
    }
}
