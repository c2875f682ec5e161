/*
 * Holds the photo, three text views and button of one row, for use as a view holder tag.
 */
package cn.zalvorio.pfbapp.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ShopViewHolder {

    ImageView photo;
    TextView title;
    TextView subtitle;
    TextView detail;
    Button button;

}
