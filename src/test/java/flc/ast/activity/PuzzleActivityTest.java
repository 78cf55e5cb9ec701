/*
 * Checks the picture collage screen by starting it with solid-colour PNGs in the "PicList" extra
 * and reading colours at fractional points of the rendered views. Where each colour lands reveals
 * the chosen layout, so the tests can check the slanted default for two pictures, a layout switch,
 * and the four-picture grid. Other tests switch to the join mode, check the joined size for
 * side-by-side and stacked joins, including EXIF rotation, and check that saving writes one PNG to
 * the shared Pictures folder. Every test passes the red picture first, because start waits for red
 * to appear.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.stark.jigsaw.puzzle.PuzzleUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import flc.ast.TestSupport;
import util.BitmapUtil2;
import video.huliess.editor.R;

@RunWith(RobolectricTestRunner.class)
public class PuzzleActivityTest {

    /**
     * Each test gets a fresh folder for its pictures, removed afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * PNG is lossless, so each pixel of the saved picture keeps exactly the requested colour for
     * the pixel checks to compare.
     */
    private String picture(int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = tmp.newFile();
        try (FileOutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return file.getPath();
    }

    /** Starts the screen as the tools page does and waits until the first piece is drawn. */
    private PuzzleActivity start(String... paths) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuzzleActivity.class)
                .putExtra("PicList", new ArrayList<>(Arrays.asList(paths)));
        PuzzleActivity activity = Robolectric.buildActivity(PuzzleActivity.class, intent).setup().get();
        View collage = activity.findViewById(R.id.puzzleView);
        // The first piece is drawn asynchronously; waiting up to 10 s for red at the top-left
        // quarter point makes sure the collage is ready before any check.
        TestSupport.waitFor(() -> pixel(collage, 0.25f, 0.25f) == Color.RED, 10000);
        return activity;
    }

    /**
     * Positions are fractions of the captured view; for a 400-pixel-wide view, 0.75 gives column
     * 300, and the int cast truncates toward zero.
     */
    private static int pixel(View view, float x, float y) {
        Bitmap shot = BitmapUtil2.viewToBitmap(view);
        return shot.getPixel((int) (x * shot.getWidth()), (int) (y * shot.getHeight()));
    }

    /** The one picture the save wrote to the shared Pictures folder, after its toast. */
    private static Bitmap saved() {
        TestSupport.waitFor(() -> "已保存到相册！".equals(toastText()), 10000);
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // This expects the Pictures folder to hold only this save, so exactly one file must be
        // there.
        assertEquals(1, files.length);
        assertEquals(true, files[0].getName().endsWith(".png"));
        return BitmapFactory.decodeFile(files[0].getPath());
    }

    @Test
    public void twoPicturesOpenOnSlantLayoutAndATapReLaysThem() throws IOException {
        PuzzleActivity activity = start(picture(200, 100, Color.RED), picture(200, 100, Color.BLUE));
        View collage = activity.findViewById(R.id.puzzleView);
        // The second picture fills the right half at mid-height.
        assertEquals(Color.BLUE, pixel(collage, 0.75f, 0.5f));
        // The line between the two pieces leans: near the top, right of the middle, is still the first.
        assertEquals(Color.RED, pixel(collage, 0.55f, 0.02f));

        RecyclerView list = activity.findViewById(R.id.stkRvPuzzleType);
        // The layout list offers one entry per two-piece layout.
        assertEquals(PuzzleUtils.getPuzzleLayouts(2).size(), list.getAdapter().getItemCount());
        // Position 4 is the first straight layout: two pieces side by side.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        TestSupport.idle();
        // After the straight layout is picked, just right of the middle at the top is now blue and
        // just left of the middle at the bottom is red, so the divide is vertical and straight.
        assertEquals(Color.BLUE, pixel(collage, 0.55f, 0.02f));
        assertEquals(Color.RED, pixel(collage, 0.45f, 0.98f));
    }

    @Test
    public void fourPicturesOpenOnAGrid() throws IOException {
        PuzzleActivity activity = start(picture(100, 100, Color.RED), picture(100, 100, Color.BLUE),
                picture(100, 100, Color.GREEN), picture(100, 100, Color.YELLOW));
        View collage = activity.findViewById(R.id.puzzleView);
        // In the 2x2 grid, blue is top right, green bottom left and yellow bottom right.
        assertEquals(Color.BLUE, pixel(collage, 0.55f, 0.02f));
        assertEquals(Color.GREEN, pixel(collage, 0.25f, 0.75f));
        assertEquals(Color.YELLOW, pixel(collage, 0.75f, 0.75f));
    }

    @Test
    public void joinsSideBySideAndOneUnderAnotherThenSavesTheJoinedPicture() throws IOException {
        PuzzleActivity activity = start(picture(200, 100, Color.RED), picture(100, 100, Color.BLUE));
        SubsamplingScaleImageView joined = activity.findViewById(R.id.ssivPuzzleOri);
        // This switches from the collage to the join view.
        activity.findViewById(R.id.tvPuzzleOri).performClick();

        activity.findViewById(R.id.ivPuzzleHeng).performClick();
        // Each picture is halved: 200x100 becomes 100x50 and 100x100 becomes 50x50, which already
        // matches that height. Side by side that gives 100 + 50 = 150 wide and 50 high.
        TestSupport.waitFor(() -> joined.getSWidth() == 150, 10000);
        assertEquals(50, joined.getSHeight());
        assertEquals(View.GONE, activity.findViewById(R.id.puzzleView).getVisibility());
        assertEquals(View.VISIBLE, joined.getVisibility());

        activity.findViewById(R.id.ivPuzzleShu).performClick();
        // Stacked, the 100x50 red and the blue scaled to 100 wide (100x100) give 100 wide and 50 +
        // 100 = 150 high.
        TestSupport.waitFor(() -> joined.getSHeight() == 150, 10000);
        assertEquals(100, joined.getSWidth());

        activity.findViewById(R.id.ivPuzzleSave).performClick();
        Bitmap bitmap = saved();
        assertEquals(100, bitmap.getWidth());
        assertEquals(150, bitmap.getHeight());
        // Red fills rows 0 to 49 and blue fills rows 50 to 149, so y = 25 falls in red and y = 100
        // in blue.
        assertEquals(Color.RED, bitmap.getPixel(50, 25));
        assertEquals(Color.BLUE, bitmap.getPixel(50, 100));
        // The save button is clickable again once the save has finished.
        assertEquals(true, activity.findViewById(R.id.ivPuzzleSave).isClickable());
    }

    @Test
    public void joinTurnsAPictureAsItsExifSays() throws IOException {
        String turned = picture(200, 100, Color.RED);
        ExifInterface exif = new ExifInterface(turned);
        // Only the orientation tag changes; the stored pixels stay 200x100, so the join must apply
        // the turn itself.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        PuzzleActivity activity = start(turned, picture(100, 100, Color.BLUE));
        SubsamplingScaleImageView joined = activity.findViewById(R.id.ssivPuzzleOri);

        // Turned and halved to 50x100, so the second picture is scaled up to its height: 100x100.
        activity.findViewById(R.id.ivPuzzleHeng).performClick();
        TestSupport.waitFor(() -> joined.getSWidth() == 150, 10000);
        assertEquals(100, joined.getSHeight());
    }

    @Test
    public void saveOnTheGridCapturesTheCollage() throws IOException {
        PuzzleActivity activity = start(picture(200, 100, Color.RED), picture(200, 100, Color.BLUE));
        View collage = activity.findViewById(R.id.puzzleView);

        activity.findViewById(R.id.ivPuzzleSave).performClick();
        Bitmap bitmap = saved();
        assertNotNull(bitmap);
        // Saving on the collage captures the view at its on-screen size, with the red piece on the
        // left and the blue piece on the right.
        assertEquals(collage.getWidth(), bitmap.getWidth());
        assertEquals(collage.getHeight(), bitmap.getHeight());
        assertEquals(Color.RED, bitmap.getPixel(bitmap.getWidth() / 4, bitmap.getHeight() / 2));
        assertEquals(Color.BLUE, bitmap.getPixel(bitmap.getWidth() * 3 / 4, bitmap.getHeight() / 2));
    }
}
