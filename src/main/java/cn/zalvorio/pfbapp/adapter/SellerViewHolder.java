/*
 * Caches the views of one seller row, so each is found once per inflated row: two images, four
 * text fields, two section layouts and a button.
 */
package cn.zalvorio.pfbapp.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 店铺的物件
 * 
 *
 */
final class SellerViewHolder {
    
    ImageView avatar;
    TextView shopName;
    TextView nickname;
    ImageView bannerImage;
    TextView featureText;
    TextView activityText;
    TextView firstOrderText;
    LinearLayout firstOrderLayout;
    LinearLayout activityLayout;
    Button unreadButton;
}
