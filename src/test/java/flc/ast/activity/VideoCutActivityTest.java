/*
 * Robolectric tests that drive the trimming screen. The first test imports a generated
 * three-second clip, pauses and resumes it, and drags both ends of the bottom trim bar. It then
 * saves and checks the result's length and first frame against the source with ffmpeg. The second
 * test replaces the video after a range was set. It checks that the range is cleared and that the
 * seek bar stops moving once playback is paused or the screen is destroyed. VideoFixture provides
 * the clips, the picker result, the frame data and the update check, and drag synthesizes a touch
 * gesture.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static flc.ast.TestSupport.toastText;
import static flc.ast.TestSupport.waitFor;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

import ffmpegcli.Ffmpeg;
import flc.ast.VideoFixture;
import video.huliess.editor.R;

@RunWith(RobolectricTestRunner.class)
public class VideoCutActivityTest {

    private static void drag(View view, float fromX, float toX) {
        // One timestamp base keeps the three events in a single gesture whose times grow by 50 ms
        // per step.
        long t = SystemClock.uptimeMillis();
        // All events use half the view's height, so only the horizontal position changes during
        // the drag.
        float y = view.getHeight() / 2f;
        // Down at fromX, a move to the midpoint and up at toX make a complete drag the view can
        // track.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void savesTheDraggedRangeToMyVideo() {
        File video = VideoFixture.video("clip.mp4", 3);
        VideoFixture.device();
        VideoCutActivity activity = Robolectric.buildActivity(VideoCutActivity.class).setup().get();

        VideoFixture.pick(activity, R.id.ivVideoCutImport, video);

        ImageView play = activity.findViewById(R.id.ivVideoCutPlay);
        ShadowVideoView player = shadowOf((VideoView) activity.findViewById(R.id.videoView));
        assertEquals(video.getPath(), player.getVideoPath());
        // The seek bar maximum is the clip length in milliseconds, within 100 ms of the generated
        // 3 s.
        assertEquals(3000, ((SeekBar) activity.findViewById(R.id.sbVideoCut)).getMax(), 100);
        // The imported clip is already playing, so this click pauses it and shows the start icon.
        // The next click resumes it and shows the stop icon.
        play.performClick();
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        assertEquals(R.drawable.iv_play_start, VideoFixture.imageRes(play));
        play.performClick();
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertEquals(R.drawable.iv_play_stop, VideoFixture.imageRes(play));

        activity.findViewById(R.id.ivVideoCutSave).performClick();
        // Saving before any drag only shows this warning toast.
        assertEquals("请先拖动底部裁剪条，对视频先进行裁剪", toastText());

        View track = activity.findViewById(R.id.bottomTrackView);
        int width = track.getWidth();
        // The track must be laid out with a nonzero width for the drag coordinates below to land
        // on it.
        assertTrue(width > 0);
        // Moving the left end from 0 to a third and the right end from the full width to two
        // thirds leaves the middle third, 1 s to 2 s of the 3 s clip.
        drag(track, 0, width / 3f);
        drag(track, width, width * 2 / 3f);
        activity.findViewById(R.id.ivVideoCutSave).performClick();
        waitFor(() -> "已保存到文件夹模块,我的视频中".equals(toastText()), 30000);
        File cut = VideoFixture.onlyFile("/myVideo");
        // The saved cut should last about 1000 ms, the length of that middle third, within 300 ms.
        assertEquals(1000, Ffmpeg.durationMs(cut.getPath()), 300);
        // A gray frame holds one byte per pixel, so 160 x 120 bytes. The source frame at 1 s
        // therefore starts at byte 10 * frame.
        int frame = 160 * 120;
        // it starts with the source's frame at 1 s (10 fps)
        assertTrue(VideoFixture.diff(VideoFixture.frames(cut, "gray"), 0, VideoFixture.frames(video, "gray"), 10 * frame, frame) < 3);
    }

    @Test
    public void aReplacedVideoStartsWithNoRangeAndLeavingStopsTheUpdates() {
        File first = VideoFixture.video("first.mp4", 3);
        VideoFixture.device();
        ActivityController<VideoCutActivity> screen = Robolectric.buildActivity(VideoCutActivity.class).setup();
        VideoCutActivity activity = screen.get();
        VideoFixture.pick(activity, R.id.ivVideoCutImport, first);
        View track = activity.findViewById(R.id.bottomTrackView);
        // A range is set on the first video so the test can check that replacing the video clears
        // it.
        drag(track, 0, track.getWidth() / 3f);

        // replaced while playing
        VideoFixture.pick(activity, R.id.ivVideoCutReplace, VideoFixture.video("second.mp4", 2));
        // The same warning as before any drag shows that the range from the first video did not
        // carry over.
        activity.findViewById(R.id.ivVideoCutSave).performClick();
        assertEquals("请先拖动底部裁剪条，对视频先进行裁剪", toastText());
        // This click pauses the replacement, after which assertNoUpdates expects the seek bar to
        // stay still.
        activity.findViewById(R.id.ivVideoCutPlay).performClick();
        VideoFixture.assertNoUpdates(activity.findViewById(R.id.sbVideoCut));

        // Playback is resumed before teardown, so the later check shows that destroying the
        // screen, not pausing, stops the updates.
        activity.findViewById(R.id.ivVideoCutPlay).performClick();
        screen.pause().stop().destroy();
        VideoFixture.assertNoUpdates(activity.findViewById(R.id.sbVideoCut));
    }
}
