/*
 * Caches the ImageView of one picture row and keeps the PictureListAdapter that created it.
 */
package cn.zalvorio.pfbapp.adapter;

import android.widget.ImageView;

/**
 * 图片列表显示Holder
 * 
 *
 */
public final class PictureViewHolder {
    
    public ImageView imageView;
    final PictureListAdapter adapter;

    public PictureViewHolder(PictureListAdapter adapter) {
        this.adapter = adapter;
    }
}
