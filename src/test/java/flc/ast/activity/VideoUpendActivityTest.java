/*
 * Robolectric test of the reverse screen. It imports then replaces a generated clip, pauses it,
 * and checks that the seek bar stays still. It then presses the reverse control and waits for the
 * player to switch to a new file. That file must hold as many gray bytes as the source and start
 * with the source's last frame. Saving must copy it byte for byte into "myVideo", and a second
 * press must load the original path again with the on icon. Destroying the screen must leave the
 * seek bar without updates.
 */
package flc.ast.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static flc.ast.TestSupport.toastText;
import static flc.ast.TestSupport.waitFor;

import android.widget.ImageView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;

import flc.ast.VideoFixture;
import video.huliess.editor.R;

@RunWith(RobolectricTestRunner.class)
public class VideoUpendActivityTest {

    @Test
    public void reversesTogglesBackAndSavesTheCurrentFile() throws Exception {
        File video = VideoFixture.video("clip.mp4", 3);
        VideoFixture.device();
        ActivityController<VideoUpendActivity> screen = Robolectric.buildActivity(VideoUpendActivity.class).setup();
        VideoUpendActivity activity = screen.get();
        VideoFixture.pick(activity, R.id.ivVideoUpendImport, video);
        // replaced while playing: once paused, nothing moves the seek bar
        VideoFixture.pick(activity, R.id.ivVideoUpendReplace, video);
        activity.findViewById(R.id.ivVideoUpendPlay).performClick();
        VideoFixture.assertNoUpdates(activity.findViewById(R.id.sbVideoUpend));
        ShadowVideoView player = shadowOf((VideoView) activity.findViewById(R.id.videoView));
        ImageView start = activity.findViewById(R.id.ivVideoUpendStart);

        start.performClick();
        // Reversing runs in the background, so the test polls up to 30 s for the player's path to
        // change away from the source.
        waitFor(() -> !video.getPath().equals(player.getVideoPath()), 30000);
        File reversed = new File(player.getVideoPath());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        // While the reversed file plays, the control shows its off drawable.
        assertEquals(R.drawable.iv_upend_off, VideoFixture.imageRes(start));
        // A gray frame holds 160 x 120 bytes, so source.length - frame is the offset of the
        // source's last frame.
        int frame = 160 * 120;
        byte[] source = VideoFixture.frames(video, "gray");
        byte[] backwards = VideoFixture.frames(reversed, "gray");
        assertEquals(source.length, backwards.length);
        // The reversed file's first frame must match the source's last frame with a difference
        // below 3.
        assertTrue(VideoFixture.diff(backwards, 0, source, source.length - frame, frame) < 3);

        activity.findViewById(R.id.ivVideoUpendSave).performClick();
        waitFor(() -> "已保存到文件夹模块,我的视频中".equals(toastText()), 10000);
        // The saved file must equal the reversed file exactly, so saving copies it rather than
        // encoding it again.
        assertArrayEquals(Files.readAllBytes(reversed.toPath()), Files.readAllBytes(VideoFixture.onlyFile("/myVideo").toPath()));

        start.performClick();
        // The second press returns the player to the original path without waiting on any
        // background work.
        assertEquals(video.getPath(), player.getVideoPath());
        assertEquals(R.drawable.iv_upend_on, VideoFixture.imageRes(start));
        screen.pause().stop().destroy();
        VideoFixture.assertNoUpdates(activity.findViewById(R.id.sbVideoUpend));
    }
}
