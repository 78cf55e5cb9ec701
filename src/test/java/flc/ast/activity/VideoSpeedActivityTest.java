/*
 * Robolectric test of the speed screen. The clip path and its length are handed over through
 * static fields before setup. saveAt checks one speed row, saves, and returns the length of the
 * single new file in "myVideo" as read by ffmpeg. The test tells the speeds apart by the output
 * length of a 4 s clip: position 5 gives about 2 s and position 0 about 8 s.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import static flc.ast.TestSupport.toastText;
import static flc.ast.TestSupport.waitFor;

import android.graphics.Color;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import ffmpegcli.Ffmpeg;
import flc.ast.TestSupport;
import flc.ast.VideoFixture;
import video.huliess.editor.R;

@RunWith(RobolectricTestRunner.class)
public class VideoSpeedActivityTest {

    /** Checks the speed at position, saves, and gives the new file's length in ms. */
    private static long saveAt(VideoSpeedActivity a, int position) {
        RecyclerView list = a.findViewById(R.id.rvVideoSpeed);
        // Scrolling and idling first ensures the row is laid out, since
        // findViewHolderForAdapterPosition returns null for rows off screen.
        list.scrollToPosition(position);
        TestSupport.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestSupport.idle();
        TextView label = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.textView);
        // A checked row's label turns white.
        assertEquals(Color.WHITE, label.getCurrentTextColor());
        // Clearing earlier toasts keeps the wait below from matching the toast left by a previous
        // save.
        ShadowToast.reset();
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "myVideo");
        // Files present before saving are remembered so the new one can be found by difference,
        // since the folder keeps earlier saves.
        List<File> before = dir.exists() ? Arrays.asList(dir.listFiles()) : List.of();
        a.findViewById(R.id.ivVideoSpeedSave).performClick();
        waitFor(() -> "已保存到文件夹模块,我的视频中".equals(toastText()), 30000);
        File[] made = dir.listFiles(f -> !before.contains(f));
        assertEquals(1, made.length);
        return Ffmpeg.durationMs(made[0].getPath());
    }

    @Test
    public void savesTheClipAtTheCheckedSpeed() {
        File clip = VideoFixture.video("clip.mp4", 4);
        VideoFixture.device();
        VideoSpeedActivity.videoSpeedUrl = clip.getPath();
        // The total duration is given by hand and matches the generated 4 s clip.
        VideoSpeedActivity.videoSpeedTotalDuration = 4000;
        VideoSpeedActivity a = Robolectric.buildActivity(VideoSpeedActivity.class).setup().get();
        assertEquals(clip.getPath(), shadowOf((VideoView) a.findViewById(R.id.videoView)).getVideoPath());

        // Position 5 turns 4000 ms into about 2000 ms, and the time label then reads "00:02".
        assertEquals(2000, saveAt(a, 5), 300);
        assertEquals("00:02", ((TextView) a.findViewById(R.id.tvVideoSpeedTime)).getText().toString());
        // Position 0 turns the same 4 s clip into about 8000 ms.
        assertEquals(8000, saveAt(a, 0), 300);
        RecyclerView list = a.findViewById(R.id.rvVideoSpeed);
        TextView other = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.textView);
        // After position 0 is checked, a different row shows the unchecked colour #2B3374 instead
        // of white.
        assertEquals(Color.parseColor("#2B3374"), other.getCurrentTextColor());
    }
}
