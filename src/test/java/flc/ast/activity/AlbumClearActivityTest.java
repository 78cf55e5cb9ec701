/*
 * Tests the phone album clean-up screen in its picture and video modes, with VideoFixture's fake
 * MediaStore as the device's media and a shadow app-op as the all-files access answer.
 * AlbumClearActivity.isPic is static and is set before the screen is built, choosing which list
 * and title it shows. Deleting through the fake MediaStore removes the real test file, so the
 * tests check deletion with File.exists.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static flc.ast.TestSupport.idle;
import static flc.ast.TestSupport.toastText;
import static flc.ast.TestSupport.waitFor;

import android.app.AppOpsManager;
import android.app.Application;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import flc.ast.VideoFixture;
import flc.ast.adapter.SelPicAdapter;
import video.huliess.editor.R;

/** Phone album clean-up: pictures, then videos, deleted from the device's MediaStore. */
@RunWith(RobolectricTestRunner.class)
public class AlbumClearActivityTest {

    private static File picture(String name) {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // One 32x32 red frame written as a picture; the .png name makes VideoFixture.device list
        // it among the pictures.
        VideoFixture.ffmpeg("-f", "lavfi", "-i", "color=red:size=32x32", "-frames:v", "1", f.getPath());
        return f;
    }

    /** The device's external storage, with the user's answer on all-files access. */
    private static void allFilesAccess(int mode) {
        // Registers an external storage folder and sets the MANAGE_EXTERNAL_STORAGE app-op for
        // this app's uid and package to the given mode.
        ShadowEnvironment.addExternalDir("sdcard");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    @Test
    public void picturesTappedAreDeletedOnceAllFilesAccessIsGranted() {
        VideoFixture.device(picture("a.png"), picture("b.png"), picture("c.png"));
        // Access starts refused so that the first delete has to send the user to the settings
        // page.
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        AlbumClearActivity.isPic = true;
        ActivityController<AlbumClearActivity> controller = Robolectric.buildActivity(AlbumClearActivity.class).setup();
        AlbumClearActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rvAlbumClearPicList);
        waitFor(() -> list.getAdapter().getItemCount() == 3, 20000);
        idle();
        assertEquals("清理手机图片", ((TextView) activity.findViewById(R.id.tvAlbumClearTitle)).getText().toString());

        activity.findViewById(R.id.ivAlbumClearDelete).performClick();
        assertEquals("请选择删除项", toastText());

        File chosen = new File(((SelPicAdapter) list.getAdapter()).getItem(1).path);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.ivAlbumClearDelete).performClick();
        // With access refused the delete opens the all-files access settings and leaves the chosen
        // file in place.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(chosen.exists());
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // Pause then resume, as when the user comes back from settings; the pending delete must
        // then finish on its own, leaving two rows.
        controller.pause().resume();
        waitFor(() -> "删除成功".equals(toastText()) && list.getAdapter().getItemCount() == 2, 20000);
        assertFalse(chosen.exists());
    }

    @Test
    public void videosChosenWithSelectAllAreDeleted() {
        File[] videos = {VideoFixture.video("a.mp4", 1), VideoFixture.video("b.mp4", 1)};
        VideoFixture.device(videos);
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        AlbumClearActivity.isPic = false;
        AlbumClearActivity activity = Robolectric.buildActivity(AlbumClearActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvAlbumClearVideoList);
        waitFor(() -> list.getAdapter().getItemCount() == 2, 20000);

        // Select-all followed by delete must empty the list, which then shows the no-data view.
        activity.findViewById(R.id.ivAlbumClearAllSel).performClick();
        activity.findViewById(R.id.ivAlbumClearDelete).performClick();
        waitFor(() -> activity.findViewById(R.id.ivAlbumClearNoData).getVisibility() == View.VISIBLE, 20000);
        assertEquals("删除成功", toastText());
        assertFalse(videos[0].exists() || videos[1].exists());
    }
}
