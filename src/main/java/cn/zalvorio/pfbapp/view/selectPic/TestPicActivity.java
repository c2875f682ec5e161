/*
 * Builds the album list from two MediaStore queries. The first query maps each image ID to its
 * thumbnail file. The second reads the images newest first and groups the rows into ImageBuckets
 * by bucket ID, adding one ImageItem per row with its path, display name and thumbnail path (null
 * if there is none). BucketAdapter shows the result, and BucketClickListener reads buckets and
 * maxCount from this activity when an album is tapped.
 */
package cn.zalvorio.pfbapp.view.selectPic;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.GridView;

import cn.zalvorio.pfbapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册列表：手机里的图片按相册分组，点一个相册打开它的图片网格。
 * The int extra "PAGE" is the picking limit, handed on to ImageGridActivity.
 */
public class TestPicActivity extends Activity {
    GridView gridView;
    BucketAdapter bucketAdapter;
    List<ImageBucket> buckets;
    int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_bucket);

        // When the intent has no "PAGE" extra, the limit falls back to 8.
        maxCount = getIntent().getIntExtra("PAGE", 8);
        buckets = loadBuckets();

        gridView = (GridView) findViewById(R.id.gridview);
        bucketAdapter = new BucketAdapter(this, buckets);
        gridView.setAdapter(bucketAdapter);
        gridView.setOnItemClickListener(new BucketClickListener(this));
    }

    /**
     * 从媒体库读取图片，按相册分组，新的在前
     */
    private List<ImageBucket> loadBuckets() {
        // 缩略图：原图ID -> 缩略图路径
        Map<String, String> thumbs = new HashMap<>();
        // The column indexes used below follow this projection: 0 is IMAGE_ID and 1 is DATA.
        Cursor cursor = getContentResolver().query(
                MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Thumbnails.IMAGE_ID,
                        MediaStore.Images.Thumbnails.DATA},
                null, null, null);
        // If the query returns null, the map stays empty and every item's thumbPath is left null.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // When an IMAGE_ID appears more than once, the later row overwrites the earlier
                // one, so the last thumbnail read wins.
                thumbs.put(cursor.getString(0), cursor.getString(1));
            }
            cursor.close();
        }

        // 相册ID -> 相册，保持第一次出现的顺序
        Map<String, ImageBucket> bucketMap = new LinkedHashMap<>();
        // Indexes follow the projection: 0 _ID, 1 DATA, 2 DISPLAY_NAME, 3 BUCKET_ID, 4
        // BUCKET_DISPLAY_NAME. The rows come newest first and the map keeps insertion order, so
        // each album is placed by its newest picture.
        cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DISPLAY_NAME,
                        MediaStore.Images.Media.BUCKET_ID,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String bucketId = cursor.getString(3);
                ImageBucket bucket = bucketMap.get(bucketId);
                // A bucket's name comes from its first row read, which is the album's newest
                // picture.
                if (bucket == null) {
                    bucket = new ImageBucket();
                    bucket.name = cursor.getString(4);
                    bucket.images = new ArrayList<>();
                    bucketMap.put(bucketId, bucket);
                }
                ImageItem item = new ImageItem();
                item.path = cursor.getString(1);
                item.name = cursor.getString(2);
                // When there is no entry in thumbs this is null, and ThumbnailLoadTask then
                // decodes the full image at a reduced size.
                item.thumbPath = thumbs.get(cursor.getString(0));
                bucket.images.add(item);
                // imageCount goes up alongside each add, so it stays equal to images.size().
                bucket.imageCount++;
            }
            cursor.close();
        }
        // The result is a new list holding the albums in insertion order; it is empty when the
        // images query returned null.
        return new ArrayList<>(bucketMap.values());
    }
}
