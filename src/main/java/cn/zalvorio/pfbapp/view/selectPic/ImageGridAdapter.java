/*
 * Grid adapter for picking pictures from one list of ImageItem objects. Each cell shows a
 * thumbnail loaded by AsyncImageLoader and a check mark drawn from the item's selected flag. A
 * click on the thumbnail goes to an ItemCheckListener, which flips the flag, keeps selectedCount
 * and selectedPaths in step, notifies the count listener and, at the limit, posts message 0 to the
 * toast handler. The limit compares maxCount with the pictures already in BitmapLoader's shared
 * list plus those picked here.
 */
package cn.zalvorio.pfbapp.view.selectPic;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ImageGridAdapter extends BaseAdapter {
    Handler toastHandler;
    Activity activity;
    List<ImageItem> items;
    AsyncImageLoader loader;
    final String logTag = getClass().getSimpleName();
    /**
     * Picked paths are keyed by themselves, so picking the same path twice stores it only once.
     */
    Map<String, String> selectedPaths = new HashMap<>();
    /**
     * Number of cells picked in this grid; it does not include paths already held in BitmapLoader.
     */
    int selectedCount = 0;
    CountChangedListener countListener = null;
    /**
     * Overwritten by the constructor; the 8 only applies until then.
     */
    int maxCount = 8;
    ImageLoadCallback callback = new ImageGridCallback(this);

    public ImageGridAdapter(Activity act, List<ImageItem> list,
                            Handler toast, int max) {
        maxCount = max;
        activity = act;
        items = list;
        loader = new AsyncImageLoader();
        toastHandler = toast;
    }

    public void setCountListener(CountChangedListener listener) {
        countListener = listener;
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageGridViewHolder holder;
        if (convertView == null) {
            holder = new ImageGridViewHolder(this);
            convertView = View.inflate(activity, R.layout.image_item, null);
            holder.thumbView = (ImageView) convertView.findViewById(R.id.image);
            holder.checkView = (ImageView) convertView.findViewById(R.id.check);
            holder.checkBackground = (TextView) convertView
                    .findViewById(R.id.check_background);
            convertView.setTag(holder);
        } else {
            holder = (ImageGridViewHolder) convertView.getTag();
        }

        ImageItem item = items.get(position);

        // The tag is set before loading so ImageGridCallback can discard a bitmap meant for the
        // item this recycled cell showed earlier.
        holder.thumbView.setTag(item.path);
        loader.loadImage(holder.thumbView, item.thumbPath, item.path,
                callback);

        // The check mark is redrawn from the item on every bind, because a recycled cell may still
        // show the previous item's state.
        if (item.selected) {
            holder.checkView.setImageResource(R.drawable.image_select_button_checked);
            holder.checkBackground
                    .setBackgroundResource(R.drawable.image_choice_checked);

        } else {
            holder.checkView.setImageResource(-1);
            holder.checkBackground.setBackgroundColor(0);
        }

        // A fresh listener is made on every bind, so the click acts on the current position's item
        // and holder rather than on those a recycled cell held before.
        holder.thumbView.setOnClickListener(new ItemCheckListener(
                this, position, item,
                holder));
        return convertView;
    }
}
