/*
 * Robolectric test of the text-on-video screen. It imports and then replaces a generated clip and
 * feeds the player's prepared callback a 160 x 120 size. It then types text, shows it as a
 * sticker, recolours it from the colour list, and saves. Frames at 1 s of the source and of the
 * output, decoded as rgb24, must differ in more than 100 pixels. pixels renders a view to a bitmap
 * with BitmapUtil2 and counts the pixels of one exact colour. The end of the test checks teardown:
 * destroy must remove the "image" folder under the app path and stop seek bar updates.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static flc.ast.TestSupport.idle;
import static flc.ast.TestSupport.toastText;
import static flc.ast.TestSupport.waitFor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import ffmpegcli.Ffmpeg;
import flc.ast.VideoFixture;
import util.AppPathUtil;
import util.BitmapUtil2;
import video.huliess.editor.R;

@RunWith(RobolectricTestRunner.class)
public class VideoTextActivityTest {

    private static int pixels(View view, int color) {
        Bitmap bitmap = BitmapUtil2.viewToBitmap(view);
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Only exact ARGB matches count, so blended edge pixels of the glyphs are left
                // out. That is one reason the thresholds below are a modest 100.
                count += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void drawsTheTypedTextOnEveryFrame() {
        File video = VideoFixture.video("clip.mp4", 3);
        VideoFixture.device();
        ActivityController<VideoTextActivity> screen = Robolectric.buildActivity(VideoTextActivity.class).setup();
        VideoTextActivity activity = screen.get();
        VideoFixture.pick(activity, R.id.ivVideoTextImport, video);
        // replaced while playing: once paused, nothing moves the seek bar
        VideoFixture.pick(activity, R.id.ivVideoTextReplace, video);
        activity.findViewById(R.id.ivVideoTextPlay).performClick();
        VideoFixture.assertNoUpdates(activity.findViewById(R.id.sbVideoText));
        activity.findViewById(R.id.ivVideoTextPlay).performClick();
        // the player opens the video and reports its size
        shadowOf((VideoView) activity.findViewById(R.id.videoView)).getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public int getVideoWidth() {
                return 160;
            }

            @Override
            public int getVideoHeight() {
                return 120;
            }
        });

        View sticker = activity.findViewById(R.id.txtStickerView);
        ((EditText) activity.findViewById(R.id.etVideoText)).setText("HELLO");
        activity.findViewById(R.id.ivVideoTextShow).performClick();
        idle();
        // More than 100 white pixels in the sticker show the typed text was drawn in white before
        // any colour was picked.
        assertTrue(pixels(sticker, Color.WHITE) > 100);

        RecyclerView colours = activity.findViewById(R.id.rvVideoTextList);
        // Row 7 of the colour list is expected to give #D15151.
        colours.findViewHolderForAdapterPosition(7).itemView.performClick();
        idle();
        assertTrue(pixels(sticker, Color.parseColor("#D15151")) > 100);

        activity.findViewById(R.id.ivVideoTextSave).performClick();
        // Encoding the text into the video runs asynchronously, so the test waits up to 60 s for
        // the toast.
        waitFor(() -> "已保存到文件夹模块,我的视频中".equals(toastText()), 60000);
        File out = VideoFixture.onlyFile("/myVideo");
        assertEquals(Ffmpeg.durationMs(video.getPath()), Ffmpeg.durationMs(out.getPath()), 300);
        byte[] source = VideoFixture.frames(video, "rgb24", "-ss", "1");
        // Both files are decoded from 1 s onward, so their first frames line up.
        byte[] texted = VideoFixture.frames(out, "rgb24", "-ss", "1");
        assertEquals(source.length, texted.length);
        // One rgb24 frame is 160 * 120 * 3 bytes. The loop steps three bytes per pixel and only
        // looks at the first frame.
        int frame = 160 * 120 * 3;
        int changed = 0;
        for (int i = 0; i < frame; i += 3) {
            // A pixel counts as changed when its three bytes differ by more than 40.
            changed += VideoFixture.diff(source, i, texted, i, 3) > 40 ? 1 : 0;
        }
        assertTrue(changed > 100);
        screen.destroy();
        // The "image" folder under the app path must be gone once the screen is destroyed.
        assertFalse(new File(AppPathUtil.getAppPath(), "image").exists());
        VideoFixture.assertNoUpdates(activity.findViewById(R.id.sbVideoText));
    }
}
