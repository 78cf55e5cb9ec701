// Stand-in for the maker's SDK download manager. A task downloads its URL over HTTP off the main
// thread and saves it under the given name, in the shared Pictures folder when saveToPublic (else
// in the app's files), tells the media scanner, and reports start, progress, then complete with
// the file's Uri or fail with a cause, on the main thread.
package com.stark.downloader;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each task takes a new id from a counter shared by all tasks, posts onStart, then fetches on its
 * own thread and posts every callback to the main thread. A non-200 answer or a read error fails
 * as NETWORK, an output file that cannot be opened fails as STORAGE, and a partly written file is
 * deleted. Percent stays 0 when the length is unknown.
 */
public class Downloader {

    public interface ICallback {
        void onStart(int taskId);

        void onProgress(long total, long progress, int percent);

        void onComplete(@NonNull Uri uri);

        void onFail(FailCause cause);
    }

    private static final AtomicInteger IDS = new AtomicInteger();

    private final Context context;
    private String url;
    private boolean saveToPublic;
    private String fileName;

    private Downloader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Downloader newTask(Context context) {
        return new Downloader(context);
    }

    public Downloader url(String url) {
        this.url = url;
        return this;
    }

    public Downloader saveToPublic(boolean saveToPublic) {
        this.saveToPublic = saveToPublic;
        return this;
    }

    public Downloader fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public void start(ICallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        int taskId = IDS.incrementAndGet();
        main.post(() -> callback.onStart(taskId));
        new Thread(() -> {
            File dir = saveToPublic ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File file = new File(dir, fileName != null ? fileName : Uri.parse(url).getLastPathSegment());
            FailCause cause = FailCause.NETWORK;
            HttpURLConnection conn = null;
            boolean opened = false;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + conn.getResponseCode());
                }
                long total = conn.getContentLengthLong();
                cause = FailCause.STORAGE;
                dir.mkdirs();
                OutputStream fileOut = new FileOutputStream(file);
                opened = true;
                cause = FailCause.NETWORK;
                try (InputStream in = conn.getInputStream(); OutputStream out = fileOut) {
                    byte[] buf = new byte[16 * 1024];
                    long done = 0;
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        done += n;
                        long progress = done;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        main.post(() -> callback.onProgress(total, progress, percent));
                    }
                }
                MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
                main.post(() -> callback.onComplete(Uri.fromFile(file)));
            } catch (IOException | RuntimeException e) {
                if (opened) {
                    file.delete();
                }
                FailCause failed = cause;
                main.post(() -> callback.onFail(failed));
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }, "Downloader").start();
    }
}
