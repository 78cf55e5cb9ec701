/*
 * Robolectric tests for the wallpaper preview screen, each run against a local ResourceServer
 * whose base URL is put into StkApi's host property. The first test reaches the preview the way a
 * user does, by tapping the first row of the list built by WallpaperActivityTest.openList. It then
 * checks that the image loads, and that download disables the button, shows a toast, re-enables
 * the button and writes one .jpg into public Pictures whose bytes match wall01.png. The other
 * tests set the static WallPreviewActivity.path before building the activity, to cover a failed
 * download and the preview mode toggled by the start button.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.toastText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import flc.ast.TestSupport;
import resserver.ResourceServer;
import stark.common.api.StkApi;
import video.huliess.editor.R;

@RunWith(RobolectricTestRunner.class)
public class WallPreviewActivityTest {

    private ResourceServer server;

    @Before
    public void setUp() throws Exception {
        server = new ResourceServer(new File("stubs/resserver/images"), 0).start();
        System.setProperty(StkApi.HOST_PROPERTY, server.baseUrl());
        // Grants both media read permissions to the application before any activity is built, so
        // every test starts with them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    @After
    public void tearDown() {
        server.stop();
        // Clearing the property stops the host from carrying over into later test classes that run
        // in the same JVM.
        System.clearProperty(StkApi.HOST_PROPERTY);
    }

    /**
     * listFiles returns null when the directory is absent or unreadable; that case maps to an
     * empty array, so the failure test can assert a length of 0.
     */
    private static File[] pictures() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void tapShowsTheImageAndDownloadSavesItToPictures() throws Exception {
        // One-element array used as an out parameter: openList stores the built list activity here
        // because its return value is the RecyclerView.
        WallpaperActivity[] list = new WallpaperActivity[1];
        RecyclerView rv = WallpaperActivityTest.openList(list);
        TestSupport.waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null, 10000);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Under Robolectric the click only records the intent on the shadow, so the test builds
        // WallPreviewActivity from that recorded intent by hand.
        Intent intent = shadowOf(list[0]).getNextStartedActivity();
        assertEquals(WallPreviewActivity.class.getName(), intent.getComponent().getClassName());

        WallPreviewActivity activity = Robolectric.buildActivity(WallPreviewActivity.class, intent).setup().get();
        ImageView image = activity.findViewById(R.id.ivPreviewImg);
        TestSupport.waitFor(() -> image.getDrawable() != null, 10000);

        View down = activity.findViewById(R.id.ivPreviewDown);
        down.performClick();
        // Right after the click the button is no longer clickable, so a second tap cannot start
        // another download before the toast appears.
        assertFalse(down.isClickable());
        TestSupport.waitFor(() -> "下载成功！".equals(toastText()), 10000);
        assertTrue(down.isClickable());
        File[] saved = pictures();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        // The byte-for-byte match with wall01.png shows the saved file is the downloaded data
        // unchanged, even though its name ends in .jpg.
        assertArrayEquals(Files.readAllBytes(new File("stubs/resserver/images/wall01.png").toPath()),
                Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void failedDownloadSaysSoAndFreesTheButton() {
        // With no intent the activity reads the static path, so the path must be set before
        // buildActivity; the test expects the server to have no file by this name.
        WallPreviewActivity.path = server.baseUrl() + "/images/missing.png";
        WallPreviewActivity activity = Robolectric.buildActivity(WallPreviewActivity.class).setup().get();
        View down = activity.findViewById(R.id.ivPreviewDown);
        down.performClick();
        TestSupport.waitFor(() -> "下载失败！".equals(toastText()), 10000);
        assertTrue(down.isClickable());
        assertEquals(0, pictures().length);
    }

    @Test
    public void previewModeHidesControlsUntilBackOrTap() {
        WallPreviewActivity.path = server.baseUrl() + "/images/wall02.png";
        WallPreviewActivity activity = Robolectric.buildActivity(WallPreviewActivity.class).setup().get();
        View back = activity.findViewById(R.id.ivPreviewBack);
        View lock = activity.findViewById(R.id.ivPreviewLock);
        View start = activity.findViewById(R.id.ivPreviewStart);

        start.performClick();
        assertEquals(View.GONE, back.getVisibility());
        assertEquals(View.GONE, start.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ivPreviewDown).getVisibility());
        assertEquals(View.VISIBLE, lock.getVisibility());
        // In preview mode Back only leaves the mode: the controls return, the lock hides, and the
        // activity keeps running.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.GONE, lock.getVisibility());
        assertFalse(activity.isFinishing());

        start.performClick();
        // Tapping the image is the other way out of preview mode; after that, Back finishes the
        // activity.
        activity.findViewById(R.id.ivPreviewImg).performClick();
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.GONE, lock.getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
