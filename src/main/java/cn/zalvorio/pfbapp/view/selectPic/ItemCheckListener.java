/*
 * Toggles one grid item between picked and not picked. It updates the item's check mark, the
 * adapter's selectedCount and selectedPaths, and the count listener together. Whether a new pick
 * is allowed depends on the shared BitmapLoader path count plus selectedCount, compared with
 * maxCount.
 */
package cn.zalvorio.pfbapp.view.selectPic;

import android.os.Message;
import android.view.View;

import cn.zalvorio.pfbapp.R;

final class ItemCheckListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    private final ImageGridViewHolder holder;
    private final ImageItem item;
    private final int position;

    ItemCheckListener(ImageGridAdapter adapter, int position,
                      ImageItem item, ImageGridViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The path is read from the adapter's list at the captured position, while the flag is
        // changed on the captured item object.
        String path = adapter.items.get(position).path;
        // Below the limit, both picking and unpicking are allowed. Example: with maxCount 9, three
        // shared paths and five picked gives 8 < 9, so an unpicked item becomes picked and
        // selectedCount rises to 6.
        if ((BitmapLoader.selectedPaths.size() + adapter.selectedCount)
                < adapter.maxCount) {
            item.selected = !item.selected;

            // 还没被选择的 只要size不达标 就可以选
            if (item.selected) {
                holder.checkView
                        .setImageResource(R.drawable.image_select_button_checked);
                holder.checkBackground
                        .setBackgroundResource(R.drawable.image_choice_checked);
                // The count, the listener and the map are updated together so the done button
                // label and the picked paths stay in agreement.
                adapter.selectedCount += 1;
                if (adapter.countListener != null)
                    adapter.countListener.onCountChanged(adapter.selectedCount);

                adapter.selectedPaths.put(path, path);
                // 被选择的。。点击重选
            } else if (!item.selected) {
                holder.checkView.setImageResource(-1);
                holder.checkBackground.setBackgroundColor(0);
                adapter.selectedCount -= 1;
                if (adapter.countListener != null)
                    adapter.countListener.onCountChanged(adapter.selectedCount);

                adapter.selectedPaths.remove(path);
            }
        } else if ((BitmapLoader.selectedPaths.size() + adapter.selectedCount)
                >= adapter.maxCount) {
            // 点击的是已经选择的，并且图片数量达上限了需要重选

            if (item.selected) {
                // At the limit an item can still be unpicked. For example, 3 shared plus 6 picked
                // equals 9, so tapping a picked item drops selectedCount to 5. Tapping an unpicked
                // item at the limit only posts message 0, so the toast handler shows a warning.
                item.selected = !item.selected;
                holder.checkView.setImageResource(-1);
                holder.checkBackground.setBackgroundColor(0);
                adapter.selectedCount -= 1;
                if (adapter.countListener != null)
                    adapter.countListener.onCountChanged(adapter.selectedCount);
                adapter.selectedPaths.remove(path);
            } else {
                // 否则就是不能再选了
                Message.obtain(adapter.toastHandler, 0).sendToTarget();
            }
        }
    }
}
