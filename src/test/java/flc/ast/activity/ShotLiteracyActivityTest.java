/*
 * Runs the camera-to-text flow: take a picture, show it on the result screen, and recognise its
 * text on the literacy screen. Tests choose the camera's picture through a system property
 * pointing at a generated image, and can break recognition by pointing the tesseract path at a
 * missing file. Both properties are cleared after each test, and the fast-click time is reset
 * before each one, so taps are not dropped. takePicture and recognise chain the three screens by
 * building each from the intent the previous one started.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.otaliastudios.cameraview.CameraView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

import flc.ast.TestSupport;
import stark.common.basic.utils.FastClickUtil;
import video.huliess.editor.R;

@RunWith(RobolectricTestRunner.class)
public class ShotLiteracyActivityTest {

    @Before
    public void forgetLastClick() throws ReflectiveOperationException {
        // FastClickUtil keeps its last click in a static field, which outlives each test's clock.
        Field lastClick = FastClickUtil.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        // A stored time well before any test's clock keeps the first tap from counting as a quick
        // repeat.
        lastClick.setLong(null, -1000);
    }

    @After
    public void clearSettings() {
        // Both settings are JVM-wide system properties, so they are removed to keep later tests on
        // the default camera picture and recogniser path.
        System.clearProperty(CameraView.SCENE_PROPERTY);
        System.clearProperty("tesseract.path");
    }

    /** A white scene with each line printed large in black. */
    private static String scene(String... lines) throws IOException {
        // The first baseline is at y = 200 and each further line sits 160 lower; two lines make a
        // 900 x 520 picture.
        Bitmap bitmap = Bitmap.createBitmap(900, 200 + 160 * lines.length, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(110);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        for (int i = 0; i < lines.length; i++) {
            new Canvas(bitmap).drawText(lines[i], 80, 200 + 160 * i, paint);
        }
        // The file is removed when the JVM exits.
        File file = File.createTempFile("scene", ".png");
        file.deleteOnExit();
        try (FileOutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return file.getPath();
    }

    /** Takes a picture on the camera screen and opens the result screen it starts. */
    private ShotLiteracyResultActivity takePicture() {
        // Camera permission is granted before the screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShotLiteracyActivity camera = Robolectric.buildActivity(ShotLiteracyActivity.class).setup().get();
        camera.findViewById(R.id.ivShotLiteracyStart).performClick();
        TestSupport.idle();
        Intent intent = shadowOf(camera).getNextStartedActivity();
        assertEquals(ShotLiteracyResultActivity.class.getName(), intent.getComponent().getClassName());
        ShotLiteracyResultActivity result = Robolectric.buildActivity(ShotLiteracyResultActivity.class, intent).setup().get();
        TestSupport.idle();
        return result;
    }

    /** Clicks recognise and opens the literacy screen once the result screen starts it. */
    private LiteracyActivity recognise(ShotLiteracyResultActivity result) {
        result.findViewById(R.id.tvDistinguish).performClick();
        Intent[] next = new Intent[1];
        // The lambda cannot assign a local, so a one-slot array carries the intent out.
        // Recognition runs in the background, hence the 15 s wait.
        TestSupport.waitFor(() -> (next[0] = shadowOf(result).getNextStartedActivity()) != null, 15000);
        assertEquals(LiteracyActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(LiteracyActivity.class, next[0]).setup().get();
    }

    @Test
    public void recognisesThePrintedWordsAndReusesTheResult() throws IOException {
        System.setProperty(CameraView.SCENE_PROPERTY, scene("HELLO WORLD", "OPEN CAMERA"));
        ShotLiteracyResultActivity result = takePicture();
        ImageView shown = result.findViewById(R.id.ivShotLiteracyResultImg);
        // The result screen shows the very bitmap held in the static sBitmap, and its 900 width
        // matches the scene.
        assertSame(ShotLiteracyResultActivity.sBitmap, ((BitmapDrawable) shown.getDrawable()).getBitmap());
        assertEquals(900, ShotLiteracyResultActivity.sBitmap.getWidth());

        String text = ((TextView) recognise(result).findViewById(R.id.tvLiteracyResult)).getText().toString();
        assertTrue(text, text.contains("HELLO WORLD") && text.contains("OPEN CAMERA"));

        // Confirming again with the crop unchanged shows the last result at once.
        LiteracyActivity.result = "";
        // LiteracyActivity.result is emptied first, so the next assert proves the cached text was
        // written back without a new run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        result.findViewById(R.id.tvDistinguish).performClick();
        assertEquals(text, LiteracyActivity.result);
        assertTrue(result.findViewById(R.id.tvDistinguish).isEnabled());
    }

    @Test
    public void aPictureWithoutTextFindsNothing() {
        // No scene is set, so the default picture has no readable text and no words are found.
        recognise(takePicture());
        assertEquals("未识别到有效文字", toastText());
    }

    @Test
    public void aFailedRecognitionToastsWhyAndStays() {
        // The recogniser path points at a missing file, so recognition fails.
        System.setProperty("tesseract.path", "/nonexistent/tesseract");
        ShotLiteracyResultActivity result = takePicture();
        View go = result.findViewById(R.id.tvDistinguish);
        go.performClick();
        // The button stays disabled while recognition runs; once it is enabled again, the failure
        // toast is shown and no next screen is started.
        TestSupport.waitFor(go::isEnabled, 30000);
        assertTrue(toastText(), toastText().startsWith("识别失败"));
        assertNull(shadowOf(result).getNextStartedActivity());
    }
}
