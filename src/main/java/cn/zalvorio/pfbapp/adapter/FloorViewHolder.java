/*
 * Caches a floor row's three text views, so FloorListAdapter looks them up once per inflated row.
 */
package cn.zalvorio.pfbapp.adapter;

import android.widget.TextView;

/**
 * 楼层列表项物件
 * 
 *
 */
final class FloorViewHolder {
	
    TextView nameText;
    TextView descText;
    TextView countText;
}
