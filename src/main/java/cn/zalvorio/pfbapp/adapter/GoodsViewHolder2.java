/*
 * Caches a goods row's image and three text views, found once per inflated row.
 */
package cn.zalvorio.pfbapp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 商品物件
 * 
 *
 */
final class GoodsViewHolder2 {
	
    ImageView image;
    TextView titleText;
    TextView priceText;
    TextView shopText;
}
