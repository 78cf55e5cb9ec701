/*
 * Robolectric tests of the video picker list in three modes chosen by the "Flag" extra. Without a
 * flag it returns one path, "AlbumImport" returns a list, and "MusicExtract" writes the chosen
 * video's sound to an mp3. open registers the given files as device videos, starts the screen, and
 * waits until the list holds one row per file. tap clicks a row and idles. Each test then presses
 * the confirm or extract control and checks the activity result, or the toast and the output file.
 */
package flc.ast.activity;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static flc.ast.TestSupport.idle;
import static flc.ast.TestSupport.toastText;
import static flc.ast.TestSupport.waitFor;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import ffmpegcli.Ffmpeg;
import flc.ast.VideoFixture;
import video.huliess.editor.R;

@RunWith(RobolectricTestRunner.class)
public class VideoImportActivityTest {

    private VideoImportActivity open(String flag, File... videos) {
        VideoFixture.device(videos);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoImportActivity.class);
        // When flag is null the extra is left out entirely, which is how the single-pick mode is
        // reached.
        if (flag != null) {
            intent.putExtra("Flag", flag);
        }
        VideoImportActivity activity = Robolectric.buildActivity(VideoImportActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvVideoImportList);
        // The list fills asynchronously, so the helper polls for up to 10 s until the row count
        // equals the number of files. It then idles so the rows are bound before any tap looks up
        // their view holders.
        waitFor(() -> list.getAdapter().getItemCount() == videos.length, 10000);
        idle();
        return activity;
    }

    private void tap(VideoImportActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rvVideoImportList);
        // findViewHolderForAdapterPosition returns null for rows not laid out, so this only works
        // for rows on screen, as in these short lists.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void singlePickReturnsItsPath() {
        File[] videos = {VideoFixture.video("a.mp4", 1), VideoFixture.video("b.mp4", 2)};
        VideoImportActivity activity = open(null, videos);

        activity.findViewById(R.id.ivVideoImportRight).performClick();
        // Confirming with nothing tapped shows a prompt and leaves the screen open.
        assertEquals("请选择视频", toastText());
        assertFalse(activity.isFinishing());

        tap(activity, 1);
        activity.findViewById(R.id.ivVideoImportRight).performClick();
        assertEquals(RESULT_OK, shadowOf(activity).getResultCode());
        // The "VideoPath" extra carries the path of the tapped row, index 1, which is b.mp4.
        assertEquals(videos[1].getPath(), shadowOf(activity).getResultIntent().getStringExtra("VideoPath"));
    }

    @Test
    public void albumImportReturnsTappedVideosInListOrder() {
        File[] videos = {VideoFixture.video("a.mp4", 1), VideoFixture.video("b.mp4", 1), VideoFixture.video("c.mp4", 1)};
        VideoImportActivity activity = open("AlbumImport", videos);

        // Tapping row 2 before row 0 still gives a then c, so the result follows list order, not
        // tap order.
        tap(activity, 2);
        tap(activity, 0);
        activity.findViewById(R.id.ivVideoImportRight).performClick();
        assertEquals(RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList(videos[0].getPath(), videos[2].getPath()),
                shadowOf(activity).getResultIntent().getSerializableExtra("VideoList"));
    }

    @Test
    public void musicExtractWritesTheSoundAsMp3() {
        File video = VideoFixture.video("a.mp4", 3);
        VideoImportActivity activity = open("MusicExtract", video);

        tap(activity, 0);
        activity.findViewById(R.id.ivMusicExtract).performClick();
        // Extraction completes asynchronously, so the test waits up to 30 s for the success toast.
        waitFor(() -> "提取成功,请去个人中心查看".equals(toastText()), 30000);
        File mp3 = VideoFixture.onlyFile("/myExtract");
        assertTrue(mp3.getName().endsWith(".mp3"));
        // The mp3 must match the source video's length within 300 ms.
        assertEquals(Ffmpeg.durationMs(video.getPath()), Ffmpeg.durationMs(mp3.getPath()), 300);
    }

    @Test
    public void musicExtractOfUnreadableFileWarns() throws Exception {
        File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.mp4");
        // Plain text saved under an mp4 name is listed like a video, but extraction from it fails
        // and must show the format warning.
        Files.write(broken.toPath(), "not a video".getBytes());
        VideoImportActivity activity = open("MusicExtract", broken);

        tap(activity, 0);
        activity.findViewById(R.id.ivMusicExtract).performClick();
        waitFor(() -> "暂不支持提取该视频格式".equals(toastText()), 30000);
    }
}
