/*
 * Grid adapter for the pictures already chosen. It draws them from BitmapLoader's shared bitmap
 * list and adds one extra cell for adding more. loadImages starts a BitmapLoadTask thread that
 * fills the bitmap list. That thread sends what-1 messages to refreshHandler, which calls
 * notifyDataSetChanged on the thread that created the adapter, so views are only touched there.
 */
package cn.zalvorio.pfbapp.view.selectPic;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zalvorio.pfbapp.R;

import java.util.List;

public final class SelectedPicAdapter extends BaseAdapter {
    public List images;
    private int selectedIndex = -1;
    private Activity activity;
    private LayoutInflater inflater;
    Handler refreshHandler = new AdapterRefreshHandler(this);
    /**
     * Index at which the add cell is hidden instead of shown.
     */
    private int addButtonPosition;

    public SelectedPicAdapter(Activity act, int position) {
        this.addButtonPosition = position;
        this.activity = act;
        this.inflater = LayoutInflater.from(this.activity);
        System.out.println("===Bimp.bmp.size()========"
                + BitmapLoader.bitmaps.size());

    }

    /**
     * 加载图片
     */
    public final void loadImages() {
        (new Thread(new BitmapLoadTask(this))).start();
    }

    @Override
    public int getCount() {
        // One more than the item count, because the last cell is the add cell; when images is
        // null, the shared bitmap count is used instead.
        return images != null ? images.size() + 1 : (BitmapLoader.bitmaps.size() + 1);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * 设置每个Item的图片
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PicViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_item, null);
            holder = new PicViewHolder(this);
            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.item_grida_image);
            convertView.setTag(holder);
        } else {
            holder = (PicViewHolder) convertView.getTag();
        }

        // Visibility is reset first because a recycled cell may previously have been a hidden add
        // cell.
        holder.imageView.setVisibility(View.VISIBLE);
        // The cell right after the last bitmap is the add cell. Example: with 9 bitmaps and
        // addButtonPosition 9, cell 9 is the add cell and is hidden; with 4 bitmaps, the add cell
        // is shown at index 4.
        if (position == BitmapLoader.bitmaps.size()) {
            holder.imageView.setImageResource(R.drawable.bt_take_picture_selector);
            if (position == addButtonPosition) {
                holder.imageView.setVisibility(View.GONE);
            }
        } else {
            holder.imageView.setImageBitmap(BitmapLoader.bitmaps.get(position));
        }

        return convertView;
    }


}
