/*
 * Runs the same import, play, select and delete flow on the public and the password album screens;
 * each test passes its screen class, folder name and view ids to the shared album helper. Videos
 * come from VideoFixture, and the album's files are read straight from the folder under
 * AppPathUtil's root path.
 */
package flc.ast.activity;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import static flc.ast.TestSupport.idle;
import static flc.ast.TestSupport.toastText;
import static flc.ast.TestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import flc.ast.VideoFixture;
import flc.ast.adapter.SelVideoAdapter;
import util.AppPathUtil;
import video.huliess.editor.R;

/** The public and the password album: import, play, select and delete. */
@RunWith(RobolectricTestRunner.class)
public class AlbumActivitiesTest {

    private void album(Class<? extends Activity> screen, String dir, int importId, int selId, int allId, int deleteId, int listId) {
        File a = VideoFixture.video("a.mp4", 1);
        File b = VideoFixture.video("b.mp4", 1);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = activity.findViewById(listId);

        activity.findViewById(importId).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(VideoImportActivity.class.getName(), pick.getComponent().getClassName());
        // The picker must be opened in album-import mode, and the result carries both paths under
        // "VideoList".
        assertEquals("AlbumImport", pick.getStringExtra("Flag"));
        shadowOf(activity).receiveResult(pick, RESULT_OK,
                new Intent().putExtra("VideoList", new ArrayList<>(Arrays.asList(a.getPath(), b.getPath()))));
        // The import works in the background, so the list is polled until both rows appear.
        waitFor(() -> list.getAdapter().getItemCount() == 2, 20000);
        idle();
        File[] files = new File(AppPathUtil.getRootPath(), dir).listFiles();
        assertEquals(2, files.length);
        // Folder order is not fixed, so sizes are compared as a sum: the two stored files together
        // must equal the two sources.
        assertEquals(a.length() + b.length(), files[0].length() + files[1].length());
        SelVideoAdapter adapter = (SelVideoAdapter) list.getAdapter();
        String first = adapter.getItem(0).path;

        // A tap before selection mode is switched on opens the player on that row's path.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(first, play.getStringExtra("VideoPath"));

        activity.findViewById(selId).performClick();
        activity.findViewById(deleteId).performClick();
        assertEquals("请选择视频", toastText());
        // Select-all switches its label to the cancel text; the second tap clears the selection
        // again, so delete must still refuse.
        activity.findViewById(allId).performClick();
        assertEquals("取消全选", ((TextView) activity.findViewById(allId)).getText().toString());
        activity.findViewById(allId).performClick();
        activity.findViewById(deleteId).performClick();
        assertEquals("请选择视频", toastText());

        idle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(deleteId).performClick();
        waitFor(() -> "删除成功".equals(toastText()), 20000);
        // Only the row at position 1 was selected, so the folder must keep just the first item's
        // file and the list shrink to one row.
        assertEquals(Arrays.asList(new File(first)), Arrays.asList(new File(AppPathUtil.getRootPath(), dir).listFiles()));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void publicAlbum() {
        album(PublicAlbumActivity.class, "myPublic", R.id.ivPublicAlbumImport, R.id.ivPublicAlbumSel,
                R.id.tvPublicAlbumAll, R.id.tvPublicAlbumDelete, R.id.rvPublicAlbumList);
    }

    @Test
    public void passwordAlbum() {
        album(PrivacyAlbumActivity.class, "myPrivacy", R.id.ivPrivacyAlbumImport, R.id.ivPrivacyAlbumSel,
                R.id.tvPrivacyAlbumAll, R.id.tvPrivacyAlbumDelete, R.id.rvPrivacyAlbumList);
    }
}
