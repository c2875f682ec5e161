/*
 * Pages through BitmapLoader.bitmaps with a ViewPager that starts at the tapped picture. A
 * PagePositionListener is attached to page changes, and PhotoDeleteListener removes the entry at
 * currentPosition from both shared lists.
 */
package cn.zalvorio.pfbapp.view.selectPic;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import cn.zalvorio.pfbapp.R;

/**
 * 查看已选图片：左右滑动，从点开的那张开始（int extra ""）；删除去掉当前这张。
 */
public class PhotoActivity extends Activity {
    ViewPager pager;
    PhotoPagerAdapter pagerAdapter;
    Button deleteButton;
    /**
     * Index in BitmapLoader.bitmaps of the picture on screen.
     */
    int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);

        // The start index is read from an int extra whose key is the empty string; when it is
        // absent, the viewer opens on the first picture (0).
        currentPosition = getIntent().getIntExtra("", 0);

        pager = (ViewPager) findViewById(R.id.viewpager);
        pagerAdapter = new PhotoPagerAdapter(this);
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(new PagePositionListener(this));
        // This must come after setAdapter, because the pager can only move to a page that its
        // adapter reports.
        pager.setCurrentItem(currentPosition);

        deleteButton = (Button) findViewById(R.id.photo_bt_del);
        deleteButton.setOnClickListener(new PhotoDeleteListener(this));
    }
}
