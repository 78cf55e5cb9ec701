/*
 * Robolectric tests that drive the video recording screen through its views. In the first test,
 * camera and microphone are granted. It flips the camera facing twice, starts recording and
 * advances the main looper so the seconds label moves. It then stops and expects one mp4 of about
 * two seconds in the app's external "myVideo" folder, measured with Ffmpeg.durationMs. The second
 * test leaves permissions ungranted. It checks that the screen asks for both and that the start
 * button then records nothing.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.toastText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import ffmpegcli.Ffmpeg;
import flc.ast.TestSupport;
import video.huliess.editor.R;

@RunWith(RobolectricTestRunner.class)
public class ShotVideoActivityTest {

    @Test
    public void recordsAboutTwoSecondsIntoMyVideo() {
        // The grants must come before setup, because the second test shows that without them the
        // screen only requests the permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShotVideoActivity activity = Robolectric.buildActivity(ShotVideoActivity.class).setup().get();
        CameraView camera = activity.findViewById(R.id.cameraView);
        View start = activity.findViewById(R.id.ivShotVideoStart);
        View stop = activity.findViewById(R.id.rlShotVideoStop);
        TextView time = activity.findViewById(R.id.tvShotVideoTime);

        // Each click toggles the facing, so two clicks bring it back to BACK, the facing used for
        // the recording below.
        activity.findViewById(R.id.ivShotVideoReversal).performClick();
        assertEquals(Facing.FRONT, camera.getFacing());
        activity.findViewById(R.id.ivShotVideoReversal).performClick();
        assertEquals(Facing.BACK, camera.getFacing());

        start.performClick();
        // Idling runs the work the start click posted, so the visibility changes are in place
        // before the asserts.
        TestSupport.idle();
        assertEquals(View.VISIBLE, stop.getVisibility());
        assertEquals(View.GONE, start.getVisibility());
        assertEquals("0s", time.getText().toString());
        // Advancing the paused main looper by 2100 ms runs the pending counter ticks. The extra
        // 100 ms keeps the last tick off the exact two-second boundary, so the label reads "2s"
        // rather than "1s".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("2s", time.getText().toString());

        stop.performClick();
        // Saving finishes asynchronously, so the test polls for the success toast for up to 30 s
        // instead of asserting right after the click.
        TestSupport.waitFor(() -> "已保存到我的视频".equals(toastText()), 30000);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.GONE, stop.getVisibility());
        File[] saved = new File(activity.getExternalFilesDir(null), "myVideo").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".mp4"));
        // The 200 ms tolerance allows for encoder rounding around the 2000 ms of looper time that
        // passed while recording.
        assertEquals(2000, Ffmpeg.durationMs(saved[0].getPath()), 200);

        // the counter shows the whole elapsed time past a minute
        start.performClick();
        TestSupport.idle();
        // After 62 s of looper time the label is expected to read exactly "61s", so any change to
        // how ticks are scheduled after a second start shows up here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        assertEquals("61s", time.getText().toString());
    }

    @Test
    public void withoutPermissionNothingIsSetUp() {
        ShotVideoActivity activity = Robolectric.buildActivity(ShotVideoActivity.class).setup().get();
        // assertArrayEquals compares by position, so the request must list CAMERA before
        // RECORD_AUDIO.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        CameraView camera = activity.findViewById(R.id.cameraView);

        activity.findViewById(R.id.ivShotVideoStart).performClick();
        TestSupport.idle();
        // The camera not taking video and the stop control still GONE together show that the start
        // click had no effect without permission.
        assertFalse(camera.isTakingVideo());
        assertEquals(View.GONE, activity.findViewById(R.id.rlShotVideoStop).getVisibility());
    }
}
