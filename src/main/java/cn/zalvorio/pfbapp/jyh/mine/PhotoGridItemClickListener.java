/*
 * Routes taps on the picture grid of CopyOfJYHMyJieKuanAdd by comparing the position with the size
 * of the shared BitmapLoader.bitmaps. The grid must therefore show exactly one cell per bitmap
 * plus one trailing cell.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvorio.pfbapp.view.selectPic.BitmapLoader;
import cn.zalvorio.pfbapp.view.selectPic.PhotoActivity;

/**
 * 图片网格点击：最后一格弹出添加窗口，其余打开图片查看
 */
final class PhotoGridItemClickListener implements
        AdapterView.OnItemClickListener {
    final CopyOfJYHMyJieKuanAdd owner;

    PhotoGridItemClickListener(CopyOfJYHMyJieKuanAdd owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // For example, with 3 bitmaps, positions 0 to 2 start PhotoActivity with the tapped
        // position as an extra, and position 3 opens AddJieKuanPopupWindow with parentView.
        if (position == BitmapLoader.bitmaps.size()) {
            new AddJieKuanPopupWindow(this.owner, this.owner, this.owner.parentView);
        } else {
            Intent intent = new Intent(this.owner, PhotoActivity.class);
            intent.putExtra("", position);
            this.owner.startActivity(intent);
        }
    }
}
