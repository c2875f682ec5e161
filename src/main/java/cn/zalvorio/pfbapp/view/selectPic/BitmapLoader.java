package cn.zalvorio.pfbapp.view.selectPic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared state of the picked pictures: their paths, the bitmaps decoded from them (same order),
 * and how many paths have been decoded so far.
 */
public final class BitmapLoader {
    /**
     * 已选图片的路径，最多9张
     */
    public static List<String> selectedPaths = new ArrayList<>();
    /**
     * 已解码的位图，与selectedPaths一一对应
     */
    public static List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Index of the next path in selectedPaths that BitmapLoadTask decodes.
     */
    public static int loadIndex = 0;
    /**
     * Set until the picker grid has been closed once by its done button.
     */
    public static boolean activityFlag = true;

    private BitmapLoader() {
    }

    /**
     * 读取图片，宽高都缩到1000像素以内（每次减半）
     */
    public static Bitmap loadBitmap(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 先只读尺寸
        options.inJustDecodeBounds = true;
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            BitmapFactory.decodeStream(in, null, options);
        }

        int sampleSize = 1;
        while (options.outWidth / sampleSize > 1000
                || options.outHeight / sampleSize > 1000) {
            sampleSize *= 2;
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
