/*
 * Holds a grid cell's thumbnail, check mark and check background so recycled cells skip view
 * lookups.
 */
package cn.zalvorio.pfbapp.view.selectPic;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageGridViewHolder {
    final ImageGridAdapter adapter;
    ImageView thumbView;
    ImageView checkView;
    TextView checkBackground;

    ImageGridViewHolder(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }
}
