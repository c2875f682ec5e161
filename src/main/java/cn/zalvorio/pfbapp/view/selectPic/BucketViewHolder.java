/*
 * Caches the four child views of a bucket row so a recycled row skips repeated findViewById
 * lookups.
 */
package cn.zalvorio.pfbapp.view.selectPic;

import android.widget.ImageView;
import android.widget.TextView;

final class BucketViewHolder {
    final BucketAdapter adapter;

    BucketViewHolder(BucketAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView thumbView;
    ImageView badgeView;
    TextView nameView;
    TextView countView;
}
