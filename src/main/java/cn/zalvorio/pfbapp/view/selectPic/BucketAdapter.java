/*
 * List adapter that shows one row per image bucket, with its name, its image count and its first
 * image as a thumbnail. Thumbnails come from an AsyncImageLoader. Before loading, each row's
 * thumbnail view is tagged with the first image's path. BucketImageCallback sets the bitmap only
 * if that tag still matches, so a recycled row does not show another bucket's picture.
 */
package cn.zalvorio.pfbapp.view.selectPic;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;

import java.util.List;

public final class BucketAdapter extends BaseAdapter {
    Activity activity;
    List<ImageBucket> buckets;
    AsyncImageLoader loader;
    final String logTag = getClass().getSimpleName();
    ImageLoadCallback callback = new BucketImageCallback(this);

    public BucketAdapter(Activity act, List<ImageBucket> list) {
        this.activity = act;
        this.buckets = list;
        this.loader = new AsyncImageLoader();
    }

    public int getCount() {
        // A null list is shown as an empty list rather than failing.
        return buckets != null ? buckets.size() : 0;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        BucketViewHolder holder;
        // New rows are inflated once, and their child views are cached in a BucketViewHolder
        // stored as the view's tag; recycled rows reuse that holder.
        if (convertView == null) {
            holder = new BucketViewHolder(this);
            convertView = View.inflate(activity,
                    R.layout.image_bucket_item, null);
            holder.thumbView = (ImageView) convertView
                    .findViewById(R.id.image);
            holder.badgeView = (ImageView) convertView
                    .findViewById(R.id.check);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.image_bucket_name);
            holder.countView = (TextView) convertView
                    .findViewById(R.id.image_bucket_count);
            convertView.setTag(holder);
        } else {
            holder = (BucketViewHolder) convertView.getTag();
        }

        ImageBucket bucket = this.buckets.get(position);

        // The count shown is the bucket's imageCount field, not the size of its image list.
        // Joining it with an empty string turns it into text, so setText does not treat the int as
        // a resource id.
        holder.countView.setText(bucket.imageCount + "");
        holder.nameView.setText(bucket.name);
        // The check badge is always hidden in this list.
        holder.badgeView.setVisibility(View.GONE);

        if (bucket.images != null && bucket.images.size() > 0) {
            String thumbPath = bucket.images.get(0).thumbPath;
            String path = bucket.images.get(0).path;
            holder.thumbView.setTag(path);
            this.loader.loadImage(holder.thumbView, thumbPath, path,
                    this.callback);
        } else {
            // Clearing the bitmap keeps a recycled row from showing the thumbnail of the bucket it
            // showed before.
            holder.thumbView.setImageBitmap(null);
            Log.e(logTag, "no images in bucket " + bucket.name);
        }

        return convertView;
    }
}
