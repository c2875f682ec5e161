/*
 * Downloads the update APK on a background thread into a download folder on external storage, and
 * does nothing when storage is not mounted. Each 1 KB chunk is written to the file, the percentage
 * goes into the checker's progress field, and message 1 goes to its handler. Message 2 follows at
 * end of stream so that the handler can install the file. The loop stops early once the checker's
 * cancelled flag is set.
 */
package cn.zalvorio.pfbapp.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class DownloadThread extends Thread {
    final UpdateChecker updater;

    DownloadThread(final UpdateChecker aUpdateChecker) {
		super();
        updater = aUpdateChecker;
    }

    @Override
    public final void run() {
        try {
            // 判断SD卡是否存在，并且是否具有读写权限
            if (Environment.getExternalStorageState().equals(

                    Environment.MEDIA_MOUNTED)) {
                // 获得存储卡的路径
                String sdpath = Environment.getExternalStorageDirectory() + "/";
                // savePath is stored on the shared checker because the handler rebuilds the APK
                // path from it when it installs.
                updater.savePath = sdpath + "download";
                URL url = new URL(updater.apkUrl);
                // 创建连接
                HttpURLConnection conn = (HttpURLConnection) url
                        .openConnection();

                conn.connect();
                // 获取文件大小
                int length = (int) conn.getContentLength();
                // 创建输入流
                InputStream is = conn.getInputStream();
                try {
                    File file = new File(updater.savePath);
                    // 判断文件目录是否存在
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    File apkFile = new File(updater.savePath, updater.apkFileName);
                    FileOutputStream fos = new FileOutputStream(apkFile);
                    try {
                        int count = 0;
                        // 缓存
                        byte buf[] = new byte[1024];
                        // 写入到文件中
                        do {
                            int numread = is.read(buf);
                            // The progress is a share of the reported content length, for example
                            // 51200 of 204800 bytes gives 25.
                            count += numread;
                            // 计算进度条位置
                            updater.progress = (int) (((float) count / length) * 100);
                            // 更新进度
                            updater.handler.sendEmptyMessage(1);
                            // A read of zero or fewer bytes is taken as end of stream, so message
                            // 2 is sent and the loop exits without writing.
                            if (numread <= 0) {
                                // 下载完成，通知安装
                                updater.handler.sendEmptyMessage(2);
                                break;
                            }
                            // 写入文件
                            fos.write(buf, 0, numread);
                        } while (!updater.cancelled);// 点击取消就停止下载.
                    } finally {
                        fos.close();
                    }
                } finally {
                    is.close();
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This is reached after completion, cancellation, an I/O failure or unmounted storage, so
        // in each of those cases the dialog closes.
        updater.progressDialog.dismiss(); // 取消下载对话框显示
    }
}
