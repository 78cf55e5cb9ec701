/*
 * Tests the video picker in three of its modes, all opened through the picker helper. The helper
 * sets the static mode and permission flags before the activity is built and waits until the
 * asynchronous load lists every fixture video. The tests check that single pick keeps one mark and
 * hands the clip to the cut screen, that join mode allows at most two videos, keeps their tap
 * order and opens the split screen, and that zip mode packs the video and shows it in the history
 * tab on resume. Static fields outlive the activities, so tests reset them themselves.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static flc.ast.TestSupport.toastText;
import static flc.ast.TestSupport.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import flc.ast.TestSupport;
import flc.ast.VideoFixture;
import video.huliess.editor.R;

@RunWith(RobolectricTestRunner.class)
public class SelectVideoActivityTest {

    /** The picker as the video-edit tab opens it, once it lists the device's videos. */
    static SelectVideoActivity picker(int type, Intent intent, File... videos) {
        // The mode and permission flags are static and are set before building, so the activity
        // already sees them while it is created.
        VideoFixture.device(videos);
        SelectVideoActivity.selectVideoType = type;
        SelectVideoActivity.hasPermission = true;
        SelectVideoActivity a = Robolectric.buildActivity(SelectVideoActivity.class, intent).setup().get();
        // Loading the device's videos is asynchronous, so the test waits up to 10 s until the
        // adapter holds one item per fixture video.
        waitFor(() -> a.mAddVideoAdapter.getItemCount() == videos.length, 10000);
        TestSupport.idle();
        return a;
    }

    /** Taps the row; true when it is marked then. */
    static boolean tap(SelectVideoActivity a, int position) {
        row(a, position).performClick();
        TestSupport.idle();
        return marked(a, position);
    }

    /**
     * A row counts as marked when its ivSelect view is in the selected state.
     */
    private static boolean marked(SelectVideoActivity a, int position) {
        return row(a, position).findViewById(R.id.ivSelect).isSelected();
    }

    private static View row(SelectVideoActivity a, int position) {
        // Assumes the row is laid out; otherwise the view holder is null and this throws.
        return ((RecyclerView) a.findViewById(R.id.rvSelectVideo)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void singlePickMarksOneAndCutLoadsIt() {
        File one = VideoFixture.video("one.mp4", 1);
        File two = VideoFixture.video("two.mp4", 1);
        SelectVideoActivity a = picker(3, null, one, two);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rvSelectVideo).getVisibility());
        a.findViewById(R.id.ivSelectVideoConfirm).performClick();
        // Confirming with nothing picked is refused with a toast.
        assertEquals("请先选择一个视频", toastText());

        assertTrue(tap(a, 1));
        // In single mode, picking row 0 unmarks row 1, so only one bean stays selected.
        assertTrue(tap(a, 0));
        assertFalse(marked(a, 1));
        assertEquals(1, a.mShowVideoBeans.size());

        a.findViewById(R.id.ivSelectVideoConfirm).performClick();
        Intent cut = shadowOf(a).getNextStartedActivity();
        // The cut screen is built from the exact intent the picker started, so the path travels
        // through the intent.
        VideoCutActivity c = Robolectric.buildActivity(VideoCutActivity.class, cut).setup().get();
        assertEquals(one.getPath(), shadowOf((VideoView) c.findViewById(R.id.videoView)).getVideoPath());
        // When a clip is passed in, the cut screen hides its import button and starts nothing
        // else.
        assertEquals(View.GONE, c.findViewById(R.id.ivVideoCutImport).getVisibility());
        assertNull(shadowOf(c).getNextStartedActivity());
        // videoCutUrl is static, so it is cleared to keep the next test from inheriting it.
        VideoCutActivity.videoCutUrl = null;
    }

    @Test
    public void joinTakesAtMostTwoAndCountsThem() {
        File[] videos = {VideoFixture.video("a.mp4", 1), VideoFixture.video("b.mp4", 1), VideoFixture.video("c.mp4", 1)};
        SelectVideoActivity.selectVideoUrl = "";
        SelectVideoActivity a = picker(2, null, videos);
        TextView count = a.findViewById(R.id.tvSelectVideoNum);
        assertTrue(tap(a, 0));
        assertTrue(tap(a, 2));
        assertEquals("已选择2个视频", count.getText().toString());
        // A third pick is refused with a toast and the row stays unmarked.
        assertFalse(tap(a, 1));
        assertEquals("最多只能选择两个视频", toastText());

        a.findViewById(R.id.ivSelectVideoConfirm).performClick();
        assertEquals(VideoSplitActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // videoSplitLists keeps tap order, so its second entry is c.mp4, tapped second at position
        // 2.
        assertEquals(videos[2].getPath(), VideoSplitActivity.videoSplitLists.get(1).getPath());
        assertTrue(a.isFinishing());
    }

    @Test
    public void zipPickPacksTheVideoAndHistoryShowsItOnResume() throws Exception {
        // The main screen is put on the history tab and paused first, so resuming it later must
        // reload the zip list.
        org.robolectric.android.controller.ActivityController<flc.ast.MainActivity> main =
                Robolectric.buildActivity(flc.ast.MainActivity.class).setup();
        main.get().findViewById(R.id.rbMainHistory).performClick();
        main.pause();
        File one = VideoFixture.video("one.mp4", 1);
        SelectVideoActivity a = picker(4, null, one);
        assertTrue(tap(a, 0));
        a.findViewById(R.id.ivSelectVideoConfirm).performClick();
        // Packing runs off the main thread; the test waits up to 10 s for the success toast.
        waitFor(() -> "压缩成功".equals(toastText()), 10000);
        assertTrue(a.isFinishing());
        File zip = VideoFixture.onlyFile("/appZipFile");
        try (java.util.zip.ZipFile z = new java.util.zip.ZipFile(zip)) {
            // The stored entry's size equals the source file's length, so the whole video was
            // packed.
            assertEquals(one.length(), z.getEntry("one.mp4").getSize());
        }
        main.resume();
        RecyclerView zips = main.get().findViewById(R.id.rvZip);
        assertEquals(1, zips.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, zips.getVisibility());
    }
}
