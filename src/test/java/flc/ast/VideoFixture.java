package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ffmpegcli.Ffmpeg;
import flc.ast.activity.VideoImportActivity;

/** Test media made with ffmpeg, and the device's MediaStore listing them. */
public final class VideoFixture {

    private VideoFixture() {
    }

    /** A 160x120, 10 fps test picture with a sine tone, seconds long. */
    public static File video(String name, int seconds) {
        return video(name, seconds, "testsrc=size=160x120:rate=10");
    }

    /** The same with another lavfi picture, e.g. "color=c=red:size=160x120:rate=10". */
    public static File video(String name, int seconds, String picture) {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ffmpeg("-f", "lavfi", "-i", picture, "-f", "lavfi", "-i", "sine",
                "-t", String.valueOf(seconds), "-shortest", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", f.getPath());
        return f;
    }

    public static void ffmpeg(String... args) {
        assertTrue(Arrays.toString(args), Ffmpeg.run(Arrays.asList(args), 0, null));
    }

    /** The device: its MediaStore lists these videos and .png pictures, the app may read them, the player opens files. */
    public static void device(File... media) {
        MediaStoreProvider.videos = new ArrayList<>();
        MediaStoreProvider.pictures = new ArrayList<>();
        for (File f : media) {
            (f.getName().endsWith(".png") ? MediaStoreProvider.pictures : MediaStoreProvider.videos).add(f);
        }
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /** Every frame of the file, raw: rgb24 or gray pixels one frame after another. */
    public static byte[] frames(File f, String pixFmt, String... options) {
        List<String> cmd = new ArrayList<>(Arrays.asList(Ffmpeg.ffmpeg(), "-v", "error"));
        cmd.addAll(Arrays.asList(options));
        cmd.addAll(Arrays.asList("-i", f.getPath(), "-f", "rawvideo", "-pix_fmt", pixFmt, "-"));
        try {
            Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            return p.getInputStream().readAllBytes();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Mean absolute difference of two equal-sized pixel runs. */
    public static double diff(byte[] a, int aFrom, byte[] b, int bFrom, int length) {
        long sum = 0;
        for (int i = 0; i < length; i++) {
            sum += Math.abs((a[aFrom + i] & 0xff) - (b[bFrom + i] & 0xff));
        }
        return (double) sum / length;
    }

    /** The only file of the app folder's sub-folder (e.g. "/myVideo"). */
    public static File onlyFile(String subDir) {
        File[] files = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), subDir).listFiles();
        assertEquals(1, files == null ? 0 : files.length);
        return files[0];
    }

    /** Taps the screen's import button and answers the video picker it opens with the video. */
    public static void pick(Activity activity, int importButton, File video) {
        activity.findViewById(importButton).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(VideoImportActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("VideoPath", video.getPath()));
        TestSupport.idle();
    }

    /** No update task moves the seek bar any more: it stays where it is put. */
    public static void assertNoUpdates(SeekBar bar) {
        bar.setProgress(1234);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1234, bar.getProgress());
    }

    public static int imageRes(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The MediaStore's video and picture tables: one row per test file; a delete removes the file. */
    public static class MediaStoreProvider extends ContentProvider {
        static List<File> videos = new ArrayList<>();
        static List<File> pictures = new ArrayList<>();

        private static List<File> table(Uri uri) {
            return uri.getPath().contains("/video/") ? videos : uri.getPath().contains("/images/") ? pictures : new ArrayList<>();
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor c = new MatrixCursor(projection);
            List<File> files = table(uri);
            for (int i = 0; i < files.size(); i++) {
                File f = files.get(i);
                if (!f.exists()) {
                    continue;
                }
                List<Object> row = new ArrayList<>();
                for (String col : projection) {
                    row.add(col.equals("_id") ? i + 1 : col.equals("_data") ? f.getPath() : Ffmpeg.durationMs(f.getPath()));
                }
                c.addRow(row);
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return table(uri).get(Integer.parseInt(uri.getLastPathSegment()) - 1).delete() ? 1 : 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
