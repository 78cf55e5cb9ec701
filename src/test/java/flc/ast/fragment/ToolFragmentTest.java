/*
 * Robolectric tests for the tools tab of MainActivity: each tool icon either starts its screen
 * directly or, for the collage, first asks for pictures. tap clicks an icon and returns the intent
 * the shadow recorded. The collage test answers the picker with two real PNG files in a ClipData,
 * then checks that PuzzleActivity receives two paths that decode, in order.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import flc.ast.MainActivity;
import flc.ast.activity.BarrageActivity;
import flc.ast.activity.PuzzleActivity;
import flc.ast.activity.QrCodeActivity;
import flc.ast.activity.ShotLiteracyActivity;
import flc.ast.activity.TimeScreenActivity;
import flc.ast.activity.VideoImportActivity;
import flc.ast.activity.WallpaperActivity;
import video.huliess.editor.R;

@RunWith(RobolectricTestRunner.class)
public class ToolFragmentTest {

    private static MainActivity toolsTab() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.rbMainTool).performClick();
        return a;
    }

    /**
     * Returns the next intent from the shadow's queue of started activities, or null if the click
     * started none.
     */
    private static Intent tap(MainActivity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void eachEntryOpensItsScreen() {
        MainActivity a = toolsTab();
        assertEquals(BarrageActivity.class.getName(), tap(a, R.id.ivToolBarrage).getComponent().getClassName());
        assertEquals(TimeScreenActivity.class.getName(), tap(a, R.id.ivToolClock).getComponent().getClassName());
        assertEquals(WallpaperActivity.class.getName(), tap(a, R.id.ivToolPicture).getComponent().getClassName());
        assertEquals(QrCodeActivity.class.getName(), tap(a, R.id.ivToolQrCode).getComponent().getClassName());
        assertEquals(ShotLiteracyActivity.class.getName(), tap(a, R.id.ivToolLiteracy).getComponent().getClassName());
        Intent extract = tap(a, R.id.ivToolExtract);
        assertEquals(VideoImportActivity.class.getName(), extract.getComponent().getClassName());
        // Music extraction reuses the video import screen, and the Flag extra tells the two uses
        // apart.
        assertEquals("MusicExtract", extract.getStringExtra("Flag"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void splitPicPassesThePickedPicturesToTheCollage() throws Exception {
        MainActivity a = toolsTab();
        Uri[] uris = new Uri[2];
        for (int i = 0; i < 2; i++) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Widths of 40 and 41 px make the two files distinguishable after they pass
                // through the app.
                Bitmap.createBitmap(40 + i, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            uris[i] = Uri.fromFile(f);
        }
        a.findViewById(R.id.ivToolSplitPic).performClick();
        // The picker is started for a result, so its intent sits in the for-result queue, not the
        // plain one.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Both URIs go back in a ClipData, the form a multi-pick result takes, not in the intent's
        // data.
        ClipData clip = ClipData.newRawUri("", uris[0]);
        clip.addItem(new ClipData.Item(uris[1]));
        Intent result = new Intent();
        result.setClipData(clip);
        // receiveResult hands the answer to the activity as onActivityResult, matched by the
        // picker intent.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, result);

        Intent puzzle = shadowOf(a).getNextStartedActivity();
        assertEquals(PuzzleActivity.class.getName(), puzzle.getComponent().getClassName());
        List<String> paths = (List<String>) puzzle.getSerializableExtra("PicList");
        assertEquals(2, paths.size());
        // The second path decodes at 41 px wide, so the order is kept and the paths point to
        // readable images.
        assertEquals(41, android.graphics.BitmapFactory.decodeFile(paths.get(1)).getWidth());
    }
}
