/*
 * Drives the extracted-audio list screen end to end under Robolectric. Two generated audio clips
 * go into the "myExtract" folder under the app root before the activity starts, so its list loads
 * them. One test then walks a single row through playing, renaming, saving and deleting, checks
 * that an unplayable file does not start, and finally clears the folder. row idles the main looper
 * before every lookup, and more opens a row's menu dialog, which the rename, save and delete steps
 * reach through. The list field must be assigned before either helper runs.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static flc.ast.TestSupport.idle;
import static flc.ast.TestSupport.toastText;

import android.app.Dialog;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;

import flc.ast.VideoFixture;
import flc.ast.adapter.ExtractAdapter;
import util.AppPathUtil;
import util.TimeFormatUtil;
import video.huliess.editor.R;

@RunWith(RobolectricTestRunner.class)
public class MyExtractActivityTest {

    /**
     * Assigned in the test once the activity is up; both helpers read it, so they fail if called
     * before that.
     */
    private RecyclerView list;

    /**
     * Idling first lets pending adapter updates and layout finish, because
     * findViewHolderForAdapterPosition returns null for a row not yet laid out, and the chained
     * call would then throw.
     */
    private View row(int position, int id) {
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Clicks the row's more button and hands back the dialog it opened, so callers can click a
     * menu entry inside it.
     */
    private Dialog more(int position) {
        row(position, R.id.ivExtractItemMore).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsPlaysRenamesSavesDeletesAndClears() {
        File dir = new File(AppPathUtil.getRootPath(), "myExtract");
        dir.mkdirs();
        File voice = new File(dir, "voice.take2.mp3");
        // A 2-second sine tone; the extra dot in "voice.take2.mp3" checks that only the last
        // extension is stripped from the shown name.
        VideoFixture.ffmpeg("-f", "lavfi", "-i", "sine", "-t", "2", voice.getPath());
        VideoFixture.ffmpeg("-f", "lavfi", "-i", "sine", "-t", "1", new File(dir, "other.mp3").getPath());
        VideoFixture.device();
        MyExtractActivity activity = Robolectric.buildActivity(MyExtractActivity.class).setup().get();
        list = activity.findViewById(R.id.rvExtractList);
        // The test does not fix the list order, so v is whichever position holds the voice clip
        // and the other clip sits at the other position.
        int v = ((ExtractAdapter) list.getAdapter()).getItem(0).name.equals(voice.getName()) ? 0 : 1;

        assertEquals("voice.take2", ((TextView) row(v, R.id.tvExtractItemName)).getText().toString());
        // "00:02" follows from the 2-second clip generated above.
        assertEquals("00:02", ((TextView) row(v, R.id.tvExtractItemLength)).getText().toString());
        assertEquals(TimeFormatUtil.formatTime(voice.lastModified(), "yyyy.M.dd"),
                ((TextView) row(v, R.id.tvExtractItemDate)).getText().toString());

        // The first tap starts playback and swaps the icon to stop; the second tap stops it and
        // restores the start icon.
        row(v, R.id.ivExtractItemPlay).performClick();
        assertEquals(R.drawable.iv_music_stop, VideoFixture.imageRes((ImageView) row(v, R.id.ivExtractItemPlay)));
        row(v, R.id.ivExtractItemPlay).performClick();
        assertEquals(R.drawable.iv_music_start, VideoFixture.imageRes((ImageView) row(v, R.id.ivExtractItemPlay)));

        // Confirming with the name field still empty is refused with a toast.
        more(v).findViewById(R.id.tvDialogMoreReName).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        rename.findViewById(R.id.ivDialogReNameCom).performClick();
        assertEquals("请输入名称", toastText());
        ((EditText) rename.findViewById(R.id.etDialogReName)).setText("other");
        // "other" collides with other.mp3 in the same folder, so the rename is refused and the
        // file and row keep their old name.
        rename.findViewById(R.id.ivDialogReNameCom).performClick();
        assertEquals("已经有该文件了，请换一个名称", toastText());
        assertTrue(voice.exists());
        assertEquals("voice.take2", ((TextView) row(v, R.id.tvExtractItemName)).getText().toString());
        ((EditText) rename.findViewById(R.id.etDialogReName)).setText("abc");
        // Only the base name is typed; the ".mp3" extension is kept, giving abc.mp3.
        rename.findViewById(R.id.ivDialogReNameCom).performClick();
        File renamed = new File(dir, "abc.mp3");
        assertTrue(renamed.exists());
        assertFalse(voice.exists());
        assertEquals("abc", ((TextView) row(v, R.id.tvExtractItemName)).getText().toString());

        // Saving copies the renamed file into the shared Music folder under the same name.
        more(v).findViewById(R.id.tvDialogMoreSave).performClick();
        assertEquals("已保存到本地音乐", toastText());
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "abc.mp3").exists());

        // Deleting removes both the file and its row, leaving only other.mp3 in the list.
        more(v).findViewById(R.id.tvDialogMoreDelete).performClick();
        assertFalse(renamed.exists());
        assertEquals(1, list.getAdapter().getItemCount());

        // a file the player cannot open plays nothing
        ShadowMediaPlayer.addException(DataSource.toDataSource(activity, Uri.parse(((ExtractAdapter) list.getAdapter()).getItem(0).path)),
                new IOException("unreadable"));
        // The IOException is registered for the remaining row's path before the tap, so setting up
        // the player fails and the icon has to stay on start.
        row(0, R.id.ivExtractItemPlay).performClick();
        assertEquals(R.drawable.iv_music_start, VideoFixture.imageRes((ImageView) row(0, R.id.ivExtractItemPlay)));

        // Tapping clear only opens a confirm dialog; its right button removes the whole folder,
        // which swaps the list for the empty-state image.
        activity.findViewById(R.id.ivExtractClear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivDialogClearRight).performClick();
        assertFalse(dir.exists());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivExtractNoData).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
