/*
 * Drives the saved-video list screen end to end under Robolectric. Two generated clips are moved
 * into the "myVideo" folder under the app root before the activity starts. One test then checks a
 * row's name, length and date, the play intent, saving, the rename checks, deleting, and finally
 * clearing the folder. The row helper idles the main looper before each view-holder lookup, and
 * more returns the menu dialog a row opens; both need the list field to be set first.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static flc.ast.TestSupport.idle;
import static flc.ast.TestSupport.toastText;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import flc.ast.VideoFixture;
import flc.ast.adapter.MyVideoAdapter;
import util.AppPathUtil;
import util.TimeFormatUtil;
import video.huliess.editor.R;

@RunWith(RobolectricTestRunner.class)
public class MyVideoActivityTest {

    /**
     * Set in the test after the activity starts; row and more both read it.
     */
    private RecyclerView list;

    /**
     * Idling first lets pending adapter and layout work finish, so the view holder exists and is
     * not null.
     */
    private View row(int position, int id) {
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private Dialog more(int position) {
        row(position, R.id.ivMyVideoItemMore).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsPlaysSavesRenamesDeletesAndClears() {
        File dir = new File(AppPathUtil.getRootPath(), "myVideo");
        dir.mkdirs();
        File trip = new File(dir, "trip.mp4");
        // renameTo only reports failure by returning false, so the result is asserted to stop the
        // test early if the move did not happen.
        assertTrue(VideoFixture.video("trip.mp4", 2).renameTo(trip));
        assertTrue(VideoFixture.video("other.mp4", 1).renameTo(new File(dir, "other.mp4")));
        MyVideoActivity activity = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        list = activity.findViewById(R.id.rvMyVideoList);
        // The list order is not fixed here, so v is the position whose path is trip.mp4.
        int v = ((MyVideoAdapter) list.getAdapter()).getItem(0).path.equals(trip.getPath()) ? 0 : 1;

        assertEquals("trip", ((TextView) row(v, R.id.tvMyVideoItemName)).getText().toString());
        // "00:02" matches the 2-second clip made by VideoFixture.video.
        assertEquals("00:02", ((TextView) row(v, R.id.tvMyVideoItemLength)).getText().toString());
        assertEquals(TimeFormatUtil.formatTime(trip.lastModified(), "yyyy.M.dd"),
                ((TextView) row(v, R.id.tvMyVideoItemDate)).getText().toString());

        // Tapping the row body starts VideoPlayActivity with the file's full path in the
        // "VideoPath" extra.
        row(v, R.id.llMyVideoItem).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(trip.getPath(), play.getStringExtra("VideoPath"));

        // Saving copies the clip into the shared Movies folder under its current name.
        more(v).findViewById(R.id.tvDialogMoreSave).performClick();
        assertEquals("已保存到手机相册", toastText());
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "trip.mp4").exists());

        more(v).findViewById(R.id.tvDialogMoreReName).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        // An empty name is refused with a toast before any file is touched.
        rename.findViewById(R.id.ivDialogReNameCom).performClick();
        assertEquals("请输入名称", toastText());
        ((EditText) rename.findViewById(R.id.etDialogReName)).setText("other");
        // "other" matches other.mp4 already in the folder, so the rename is refused and the row
        // still shows "trip".
        rename.findViewById(R.id.ivDialogReNameCom).performClick();
        assertEquals("已经有该文件了，请换一个名称", toastText());
        assertTrue(trip.exists());
        assertEquals("trip", ((TextView) row(v, R.id.tvMyVideoItemName)).getText().toString());
        ((EditText) rename.findViewById(R.id.etDialogReName)).setText("clip");
        // Only the base name is typed; ".mp4" is kept, giving clip.mp4.
        rename.findViewById(R.id.ivDialogReNameCom).performClick();
        File clip = new File(dir, "clip.mp4");
        assertTrue(clip.exists());
        assertEquals("clip", ((TextView) row(v, R.id.tvMyVideoItemName)).getText().toString());

        // Deleting removes the file and its row, leaving one item.
        more(v).findViewById(R.id.tvDialogMoreDelete).performClick();
        assertFalse(clip.exists());
        assertEquals(1, list.getAdapter().getItemCount());

        // Clear only opens a confirm dialog; its right button removes the folder, hides the list
        // and shows the empty-state image.
        activity.findViewById(R.id.ivMyVideoClear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivDialogClearRight).performClick();
        assertFalse(dir.exists());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivMyVideoNoData).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
