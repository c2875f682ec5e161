/*
 * Builds each page as a fresh ImageView over the bitmap at that index in the shared static list.
 * The list is read on every call, so removals made by PhotoDeleteListener show up once
 * notifyDataSetChanged runs.
 */
package cn.zalvorio.pfbapp.view.selectPic;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

/**
 * One page per bitmap in BitmapLoader.bitmaps. Pages are always rebuilt after a change, so a
 * deleted picture does not stay on screen.
 */
final class PhotoPagerAdapter extends PagerAdapter {
    final PhotoActivity activity;

    PhotoPagerAdapter(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // The count comes live from the shared list, so a removal lowers the page count on the
        // next pass.
        return BitmapLoader.bitmaps.size();
    }

    @Override
    public final Object instantiateItem(View container, int position) {
        ImageView imageView = new ImageView(activity);
        // position indexes the shared list directly, so it has to be below getCount() at the time
        // this is called.
        imageView.setImageBitmap(BitmapLoader.bitmaps.get(position));
        ((ViewPager) container).addView(imageView);
        return imageView;
    }

    @Override
    public final void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final int getItemPosition(Object object) {
        // The default, POSITION_UNCHANGED, would keep existing page views after a removal and
        // leave the removed bitmap showing.
        return POSITION_NONE;
    }
}
