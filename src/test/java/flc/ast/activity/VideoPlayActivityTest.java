/*
 * Robolectric tests of the playback screen. They check which URL it hands to the Jzvd view, taking
 * the "VideoPath" intent extra over the static vv_video_url when both are set. They also check
 * that back finishes the screen and that destroying it leaves Jzvd.CURRENT_JZVD null. The static
 * field outlives each activity, so every test sets it before building one.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.jzvd.Jzvd;
import flc.ast.TestSupport;
import flc.ast.databinding.ActivityVideoPlayBinding;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    @Test
    public void playsTheStaticPathOrTheExtra() {
        VideoPlayActivity.vv_video_url = "/sdcard/history.mp4";
        VideoPlayActivity a = Robolectric.buildActivity(VideoPlayActivity.class).setup().get();
        ActivityVideoPlayBinding b = TestSupport.binding(a);
        assertEquals("/sdcard/history.mp4", b.jzVideo.jzDataSource.getCurrentUrl());
        // The poster image stays visible after setup, with nothing having started playback.
        assertEquals(View.VISIBLE, b.jzVideo.posterImageView.getVisibility());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("VideoPath", "/sdcard/mine.mp4");
        // vv_video_url still holds the history path here, so the extra must take priority over it.
        a = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        b = TestSupport.binding(a);
        assertEquals("/sdcard/mine.mp4", b.jzVideo.jzDataSource.getCurrentUrl());
    }

    @Test
    public void backClosesAndDestroyReleasesThePlayer() {
        VideoPlayActivity.vv_video_url = "/sdcard/history.mp4";
        ActivityController<VideoPlayActivity> c = Robolectric.buildActivity(VideoPlayActivity.class).setup();
        ActivityVideoPlayBinding b = TestSupport.binding(c.get());
        // The view is made current by hand so the null check after destroy shows that teardown
        // cleared it.
        Jzvd.setCurrentJzvd(b.jzVideo);
        c.get().onBackPressed();
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
        assertNull(Jzvd.CURRENT_JZVD);
    }
}
