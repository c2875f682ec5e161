/*
 * Caches the single image view of a cell in the selected-picture grid.
 */
package cn.zalvorio.pfbapp.view.selectPic;

import android.widget.ImageView;

public final class PicViewHolder {
    final SelectedPicAdapter adapter;
    public ImageView imageView;

    public PicViewHolder(SelectedPicAdapter adapter) {
        this.adapter = adapter;
    }
}
