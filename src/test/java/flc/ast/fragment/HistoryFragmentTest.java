/*
 * Robolectric tests for the history tab, which lists the archives of one app folder in one
 * RecyclerView and its other files in another. Setup fills appZipFile under the external files
 * directory before MainActivity is built: a real zip holding inside.mp4, an empty b.zip and a
 * clip.mp4. Each row's edit icon opens an option panel that hides the tab's radio group until an
 * option is picked; the option helper asserts both states. typeName fills the latest name dialog.
 * The tests cover rename validation, unzip, compress, saving to Movies, playing and deleting, and
 * check both the files on disk and the list counts.
 */
package flc.ast.fragment;

import static flc.ast.TestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.zip.ZipFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import flc.ast.MainActivity;
import flc.ast.TestSupport;
import flc.ast.activity.VideoPlayActivity;
import lib.zip.core.util.ZipUtils;
import video.huliess.editor.R;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {

    private File dir;
    private MainActivity a;

    @Before
    public void files() throws Exception {
        // The files are created before MainActivity is built, so the first listing already
        // contains them.
        dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "appZipFile");
        dir.mkdirs();
        File inside = new File(RuntimeEnvironment.getApplication().getCacheDir(), "inside.mp4");
        Files.write(inside.toPath(), "clip".getBytes());
        ZipUtils.zipFiles(Collections.singletonList(inside), new File(dir, "a.zip"));
        // A zero-byte file named .zip still counts in the archive list; it serves as the rename
        // target.
        Files.write(new File(dir, "b.zip").toPath(), new byte[0]);
        Files.write(new File(dir, "clip.mp4").toPath(), "movie".getBytes());
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.rbMainHistory).performClick();
    }

    private RecyclerView list(int id) {
        RecyclerView rv = a.findViewById(id);
        // Measuring and laying the list out at 1000x2000 before every lookup makes
        // findViewHolderForAdapterPosition return bound rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    private String title(int listId, int row) {
        return ((TextView) list(listId).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvTitle)).getText().toString();
    }

    /** Opens the row's option panel and picks an option. */
    private void option(int listId, int row, int panelList, int choice) {
        list(listId).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ivEdit).performClick();
        // The tab's radio group is hidden while the option panel is open and shows again after a
        // choice.
        assertEquals(View.GONE, a.findViewById(R.id.radioGroup).getVisibility());
        list(panelList).findViewHolderForAdapterPosition(choice).itemView.performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.radioGroup).getVisibility());
    }

    private void typeName(String name) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etNewlyBuildFolderName)).setText(name);
        d.findViewById(R.id.ivNConfirm).performClick();
    }

    @Test
    public void zipSideUnzipsRenamesAndDeletes() throws Exception {
        assertEquals(2, list(R.id.rvZip).getAdapter().getItemCount());
        assertEquals(1, list(R.id.rvUnZip).getAdapter().getItemCount());
        // The order of the two archive rows is not fixed, so a.zip's row is found by its title.
        int aRow = "a.zip".equals(title(R.id.rvZip, 0)) ? 0 : 1;

        // 1 - aRow is b.zip's row; option 1 of the zip panel is rename.
        option(R.id.rvZip, 1 - aRow, R.id.rvZipEditView, 1);
        typeName("");
        assertEquals("请先输入文件名称", toastText());
        typeName("a");
        // Renaming b to a clashes with a.zip, so both files stay as they are.
        assertEquals("已经有该文件了，请换一个名称", toastText());
        assertTrue(new File(dir, "a.zip").exists() && new File(dir, "b.zip").exists());
        typeName("c");
        assertTrue(new File(dir, "c.zip").exists());
        // After the rename to c the rows may be reordered, so a.zip's row is looked up again.
        aRow = "a.zip".equals(title(R.id.rvZip, 0)) ? 0 : 1;

        // Option 0 unzips, and the test waits for its toast; afterwards a.zip is gone and its
        // entry sits in the same folder, now listed on the other side.
        option(R.id.rvZip, aRow, R.id.rvZipEditView, 0);
        TestSupport.waitFor(() -> "解压成功".equals(toastText()), 5000);
        assertFalse(new File(dir, "a.zip").exists());
        assertEquals("clip", new String(Files.readAllBytes(new File(dir, "inside.mp4").toPath())));
        assertEquals(2, list(R.id.rvUnZip).getAdapter().getItemCount());

        // Only c.zip remains, so it is row 0; option 2 deletes it after the confirm dialog and
        // leaves the empty-state view showing.
        option(R.id.rvZip, 0, R.id.rvZipEditView, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.ivDeleteConfirm).performClick();
        assertFalse(new File(dir, "c.zip").exists());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ivNoData).getVisibility());
    }

    @Test
    public void otherSideCompressesSavesRenamesDeletesAndPlays() throws Exception {
        // tvRight switches to the list of files that are not archives.
        a.findViewById(R.id.tvRight).performClick();
        // Option 0 on this side compresses the file into a new zip, which makes three archives.
        option(R.id.rvUnZip, 0, R.id.rvUnZipEditView, 0);
        TestSupport.waitFor(() -> "压缩成功".equals(toastText()), 5000);
        assertEquals(3, list(R.id.rvZip).getAdapter().getItemCount());
        // The new archive's name is not known in advance, so it is found as the one zip that is
        // neither a nor b.
        File[] zips = dir.listFiles((d, n) -> n.endsWith(".zip") && !n.equals("a.zip") && !n.equals("b.zip"));
        try (ZipFile z = new ZipFile(zips[0])) {
            assertTrue(z.getEntry("clip.mp4") != null);
        }

        // Option 1 copies the file into public Movies under the same name.
        option(R.id.rvUnZip, 0, R.id.rvUnZipEditView, 1);
        assertEquals("成功保存到相册", toastText());
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "clip.mp4").exists());

        option(R.id.rvUnZip, 0, R.id.rvUnZipEditView, 2);
        // The name clip clashes with the file itself, so nothing is renamed.
        typeName("clip");
        assertEquals("已经有该文件了，请换一个名称", toastText());
        assertTrue(new File(dir, "clip.mp4").exists());
        typeName("film");
        assertTrue(new File(dir, "film.mp4").exists());

        list(R.id.rvUnZip).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(VideoPlayActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The player receives the path through a static field, not through the intent.
        assertEquals(new File(dir, "film.mp4").getPath(), VideoPlayActivity.vv_video_url);

        // Option 3 deletes, after the confirm dialog.
        option(R.id.rvUnZip, 0, R.id.rvUnZipEditView, 3);
        ShadowDialog.getLatestDialog().findViewById(R.id.ivDeleteConfirm).performClick();
        assertFalse(new File(dir, "film.mp4").exists());
        assertEquals("删除成功", toastText());
    }
}
