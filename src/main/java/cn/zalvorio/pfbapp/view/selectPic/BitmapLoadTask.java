/*
 * Background loop that turns each shared selected path, from the shared load index onward, into a
 * bitmap in the shared bitmap list, rotating it by the angle StringUtils reads from the picture.
 * After each appended bitmap it asks the adapter's refresh handler to redraw. When the index
 * catches up with the path count, it sends one last refresh and exits. The path list, bitmap list
 * and index are static fields of BitmapLoader, shared with the adapters.
 */
package cn.zalvorio.pfbapp.view.selectPic;

import android.graphics.Bitmap;
import android.os.Message;

import cn.zalvorio.pfbapp.utils.StringUtils;

import java.io.IOException;

final class BitmapLoadTask implements Runnable {
    final SelectedPicAdapter adapter;

    BitmapLoadTask(SelectedPicAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        while (true) {
            // The loop compares by inequality and re-reads the size on every pass, so it runs
            // until loadIndex reaches the current path count, and paths added meanwhile are picked
            // up on later passes.
            if (BitmapLoader.loadIndex != BitmapLoader.selectedPaths.size()) {
                try {
                    String path = BitmapLoader.selectedPaths.get(BitmapLoader.loadIndex);

                    // 以abc开头的路径直接复用已有的位图
                    if (path.substring(0, 3).equals("abc")) {
                        Bitmap existingBitmap = BitmapLoader.bitmaps
                                .get(BitmapLoader.loadIndex);
                        BitmapLoader.bitmaps.add(existingBitmap);
                        BitmapLoader.loadIndex++;
                        Message message = new Message();
                        message.what = 1;
                        adapter.refreshHandler.sendMessage(message);
                    } else {
                        // 读取图片
                        int degree = StringUtils.readPictureDegree(path);
                        Bitmap bmp = BitmapLoader.loadBitmap(path);

                        if (degree == 0)
                            BitmapLoader.bitmaps.add(bmp);
                        else {
                            // 旋转
                            BitmapLoader.bitmaps.add(StringUtils.rotateBitmap(bmp, degree));

                        }
                        // The bitmap is appended before loadIndex advances, so the index always
                        // counts the entries already added.
                        BitmapLoader.loadIndex++;
                        Message message = new Message();
                        message.what = 1;
                        adapter.refreshHandler.sendMessage(message);

                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    // An unreadable path is dropped, so the paths stay in step with the bitmaps.
                    BitmapLoader.selectedPaths.remove(BitmapLoader.loadIndex);
                }
            } else {
                // This final refresh lets the adapter redraw even when no bitmap was added, for
                // example when every path was already loaded.
                Message message = new Message();
                message.what = 1;
                adapter.refreshHandler.sendMessage(message);
                break;
            }
        }
    }
}
