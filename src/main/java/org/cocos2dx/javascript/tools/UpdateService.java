/*
 * Downloads an update package on a background thread into the app's external files download
 * directory, then opens the system installer on the UI thread. download starts the thread.
 * downloadFile returns the saved file, or null on any failure. install turns the file into a
 * content URI through the FileProvider authority and starts an ACTION_VIEW with the package
 * archive type.
 */
package org.cocos2dx.javascript.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载更新包并打开安装界面
 */
public class UpdateService {

    private static final String AUTHORITY = "org.cocos2dx.javascript.fileprovider";

    public void download(final String url, final Activity activity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = downloadFile(url, activity);
                // A failed download ends the thread without touching the UI.
                if (file == null) {
                    return;
                }
                // The installer activity is started on the UI thread after the file is complete.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        install(file, activity);
                    }
                });
            }
        }).start();
    }

    private static File downloadFile(String url, Activity activity) {
        // The file is named after the URL's last path segment, so ".../game.apk" is saved as
        // game.apk. A URL with no path segment falls back to update.apk.
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = "update.apk";
        }
        File dir = activity.getExternalFilesDir("download");
        File file = new File(dir, name);
        HttpURLConnection conn = null;
        try {
            // mkdirs returns false when the directory already exists; that result is ignored.
            dir.mkdirs();
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200 ends with null before a file is opened for writing.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Constants.GameLog("下载失败 code = " + conn.getResponseCode());
                return null;
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                // Copies at most 8192 bytes per read until read returns -1 at end of stream, so a
                // 20,000-byte body needs at least three reads.
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                // Both streams are closed even when the copy throws; the outer catch then turns
                // the error into null.
                out.close();
                in.close();
            }
            Constants.GameLog("下载完成 = " + file.getAbsolutePath());
            return file;
        } catch (Exception e) {
            Constants.GameLog("下载失败 = " + e);
            return null;
        } finally {
            // The connection is released on every path, on success or failure.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static void install(File file, Activity activity) {
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Lets the installer read the content URI, which it cannot reach otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Lets the installer start in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
