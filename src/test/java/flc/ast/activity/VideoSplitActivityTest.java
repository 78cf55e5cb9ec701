/*
 * Robolectric tests of the screen that joins two clips, handed over through the static
 * videoSplitLists before setup. join presses confirm and waits up to 60 s for the success toast.
 * It then expects the screen to finish and exactly one file in the public Movies folder, and
 * compares that file's length and first gray frame with a given clip. The tests cover plain
 * joining, switching playback between the clips on completion, and swapping plus replacing a clip
 * through SelectVideoActivity's result. red builds solid red clips whose frames differ clearly
 * from the fixture's default clip.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static flc.ast.TestSupport.toastText;
import static flc.ast.TestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import ffmpegcli.Ffmpeg;
import flc.ast.VideoFixture;
import videokit.clip.model.VideoClip;
import video.huliess.editor.R;

@RunWith(RobolectricTestRunner.class)
public class VideoSplitActivityTest {

    private static VideoSplitActivity open(File first, File second) {
        VideoFixture.device();
        // Each clip carries its path and its length as measured by ffmpeg. The list is copied into
        // an ArrayList, which, unlike Arrays.asList, can grow and shrink.
        VideoSplitActivity.videoSplitLists = new ArrayList<>(Arrays.asList(
                new VideoClip(first.getPath(), Ffmpeg.durationMs(first.getPath()), false),
                new VideoClip(second.getPath(), Ffmpeg.durationMs(second.getPath()), false)));
        return Robolectric.buildActivity(VideoSplitActivity.class).setup().get();
    }

    /** Joins, then checks the joined file in Movies: its length and that it starts like start. */
    private static void join(VideoSplitActivity a, long ms, File start) {
        a.findViewById(R.id.ivVideoSplitConfirm).performClick();
        waitFor(() -> "视频拼接成功，已保存到相册".equals(toastText()), 60000);
        assertTrue(a.isFinishing());
        File[] movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles();
        // Exactly one file is expected, so Movies must hold nothing else when join runs.
        assertEquals(1, movies.length);
        // The joined length must equal the sum of both clips within 300 ms.
        assertEquals(ms, Ffmpeg.durationMs(movies[0].getPath()), 300);
        int frame = 160 * 120;
        // The first frame of the joined file is compared with the first frame of start, a gray
        // frame being 160 x 120 bytes, and must differ by less than 4.
        assertTrue(VideoFixture.diff(VideoFixture.frames(movies[0], "gray"), 0, VideoFixture.frames(start, "gray"), 0, frame) < 4);
    }

    private static File red(String name, int seconds) {
        return VideoFixture.video(name, seconds, "color=c=red:size=160x120:rate=10");
    }

    @Test
    public void joinsTheTwoClipsInOrderIntoMovies() {
        File red = red("red.mp4", 2);
        // 2 s of red plus 3 s of test make 5000 ms, and the result must start with red.
        join(open(red, VideoFixture.video("test.mp4", 3)), 5000, red);
    }

    @Test
    public void playbackAlternatesTheClipsAlsoAfterAnExchange() {
        File red = red("red.mp4", 2);
        File test = VideoFixture.video("test.mp4", 3);
        VideoSplitActivity a = open(red, test);
        ShadowVideoView player = shadowOf((VideoView) a.findViewById(R.id.videoView));
        // Firing the completion listener by hand stands in for the first clip ending, after which
        // the player must load the second clip.
        player.getOnCompletionListener().onCompletion(null);
        assertEquals(test.getPath(), player.getVideoPath());

        // the second clip plays; the exchange loads the new first clip, which is followed by red
        a.findViewById(R.id.ivVideoSplitExchange).performClick();
        // After the exchange the first clip is test, which is loaded, and its completion then
        // loads red.
        assertEquals(test.getPath(), player.getVideoPath());
        player.getOnCompletionListener().onCompletion(null);
        assertEquals(red.getPath(), player.getVideoPath());
    }

    @Test
    public void exchangeSwapsAndAThumbnailReplacesItsClip() {
        File red = red("red.mp4", 2);
        File test = VideoFixture.video("test.mp4", 3);
        File blue = VideoFixture.video("blue.mp4", 1, "color=c=blue:size=160x120:rate=10");
        VideoSplitActivity a = open(red, test);
        // After this exchange test is first and red second.
        a.findViewById(R.id.ivVideoSplitExchange).performClick();

        a.findViewById(R.id.ivVideoSplitTwo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The second thumbnail starts the picker with request code 200 and puts the path of the
        // clip it replaces, red, in SelectVideoActivity.selectVideoUrl.
        assertEquals(200, pick.requestCode);
        assertEquals(red.getPath(), SelectVideoActivity.selectVideoUrl);
        SelectVideoActivity picker = SelectVideoActivityTest.picker(2, pick.intent, blue);
        SelectVideoActivityTest.tap(picker, 0);
        picker.findViewById(R.id.ivSelectVideoConfirm).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Passing the picker's result back to the screen replaces red with blue.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, result);

        // 3 s of test plus 1 s of blue make 4000 ms, starting with test, which shows that both the
        // swap and the replacement held.
        join(a, 4000, test);
    }
}
