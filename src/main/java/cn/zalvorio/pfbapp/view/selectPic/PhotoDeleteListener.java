package cn.zalvorio.pfbapp.view.selectPic;

import android.view.View;

/**
 * Removes the picture on screen from BitmapLoader (bitmap and path). The viewer closes when no
 * picture is left.
 */
final class PhotoDeleteListener implements View.OnClickListener {
    final PhotoActivity activity;

    PhotoDeleteListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int position = activity.currentPosition;
        BitmapLoader.bitmaps.remove(position);
        BitmapLoader.selectedPaths.remove(position);
        // 已解码的少了一张
        BitmapLoader.loadIndex--;

        if (BitmapLoader.bitmaps.isEmpty()) {
            activity.finish();
            return;
        }
        activity.pagerAdapter.notifyDataSetChanged();
        activity.currentPosition = activity.pager.getCurrentItem();
    }
}
