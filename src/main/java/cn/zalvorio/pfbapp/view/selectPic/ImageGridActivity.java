/*
 * Shows one album's pictures in a grid and lets the user tick them up to a limit. The album's
 * items, the toast handler and the limit all go to ImageGridAdapter, which is also given a
 * SelectCountListener. A GridItemClickListener handles taps on cells, and a DoneClickListener
 * handles the done button.
 */
package cn.zalvorio.pfbapp.view.selectPic;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.GridView;

import cn.zalvorio.pfbapp.R;

import java.util.List;

/**
 * 一个相册的图片：点图片勾选或取消，"完成(n)"把选中的路径加入BitmapLoader.selectedPaths。
 * Extras: "imagelist" (the album's ImageItems), "PAGE" (the limit, counting pictures already
 * picked).
 */
public class ImageGridActivity extends Activity {
    GridView gridView;
    ImageGridAdapter gridAdapter;
    Button doneButton;
    int maxCount;
    /**
     * Shows "最多选择N张图片" when ItemCheckListener hits the limit.
     */
    Handler toastHandler = new MaxSelectHandler(this);

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);

        // This is an unchecked cast, so the extra must hold a List of ImageItem;
        // BucketClickListener puts in an ArrayList copy of the tapped album's images.
        List<ImageItem> items = (List<ImageItem>) getIntent()
                .getSerializableExtra("imagelist");
        // When the intent has no "PAGE" extra, the limit falls back to 8.
        maxCount = getIntent().getIntExtra("PAGE", 8);

        gridView = (GridView) findViewById(R.id.gridview);
        // The adapter is handed the handler and the limit itself, so it can raise the limit toast
        // without calling back into this activity.
        gridAdapter = new ImageGridAdapter(this, items, toastHandler, maxCount);
        gridAdapter.setCountListener(new SelectCountListener(this));
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new GridItemClickListener(this));

        doneButton = (Button) findViewById(R.id.bt);
        doneButton.setOnClickListener(new DoneClickListener(this));
    }
}
