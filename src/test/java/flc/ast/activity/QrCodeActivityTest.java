/*
 * Tests the QR screen by reading generated codes back with the ZXing QR reader. The first test
 * enters mixed Chinese and Latin text and waits for the code image. It checks that the input
 * hides, the text decodes and the colour row sits above the start button, then recolours the code
 * and saves it to the shared Pictures folder, which must hold one decodable PNG. The second test
 * shows that an empty text only raises a toast and never produces an image.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.TestSupport;
import flc.ast.databinding.ActivityQrCodeBinding;

@RunWith(RobolectricTestRunner.class)
public class QrCodeActivityTest {

    /**
     * Copies the pixels into an ARGB array for ZXing, binarizes them and decodes. It throws if no
     * QR code is found, which fails the test.
     */
    private static String decode(Bitmap bmp) throws Exception {
        int[] px = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        RGBLuminanceSource src = new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), px);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(src))).getText();
    }

    /**
     * Returns null until the screen has set an image; otherwise it assumes the drawable is a
     * BitmapDrawable.
     */
    private static Bitmap shown(ActivityQrCodeBinding b) {
        return b.ivQrCodeImg.getDrawable() == null ? null : ((BitmapDrawable) b.ivQrCodeImg.getDrawable()).getBitmap();
    }

    @Test
    public void createRecolourAndSave() throws Exception {
        QrCodeActivity activity = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
        ActivityQrCodeBinding b = TestSupport.binding(activity);
        b.etQrCodeText.setText("视频 editor 42");
        b.ivQrCodeStart.performClick();
        // The code is generated asynchronously, so the test waits up to 5 s for the image to
        // appear.
        TestSupport.waitFor(() -> shown(b) != null, 5000);
        assertEquals(View.GONE, b.llQrCodeInput.getVisibility());
        assertEquals("视频 editor 42", decode(shown(b)));
        TestSupport.screenshot(activity, "qr");
        // The colour picker row must end at or above the top of the start button in on-screen
        // coordinates.
        assertTrue(TestSupport.onScreen(b.rvQrCodeColor).bottom <= TestSupport.onScreen(b.ivQrCodeStart).top);
        // The sample point is 3% of the width and height in from the top-left corner, plus 12
        // pixels, and is expected to be black there.
        assertEquals(Color.BLACK, shown(b).getPixel(shown(b).getWidth() * 3 / 100 + 12, shown(b).getHeight() * 3 / 100 + 12));

        Bitmap black = shown(b);
        // Position 7 is expected to recolour the code to #D15151. A new bitmap replaces the old
        // one, so the test waits until the shown bitmap is a different object.
        b.rvQrCodeColor.findViewHolderForAdapterPosition(7).itemView.performClick();
        TestSupport.waitFor(() -> shown(b) != black, 5000);
        assertEquals(Color.parseColor("#D15151"), shown(b).getPixel(shown(b).getWidth() * 3 / 100 + 12, shown(b).getHeight() * 3 / 100 + 12));
        assertEquals("视频 editor 42", decode(shown(b)));

        // Once a code is shown, the same start button saves it instead of generating a new one.
        b.ivQrCodeStart.performClick();
        TestSupport.waitFor(() -> "已保存到手机相册".equals(toastText()), 5000);
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        assertEquals("视频 editor 42", decode(BitmapFactory.decodeFile(saved[0].getPath())));
        // The button is enabled again after the save.
        assertTrue(b.ivQrCodeStart.isEnabled());
    }

    @Test
    public void emptyTextStaysInInput() {
        QrCodeActivity activity = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
        ActivityQrCodeBinding b = TestSupport.binding(activity);
        // With no text the tap only toasts and the input area stays visible; a second tap still
        // leaves no image.
        b.ivQrCodeStart.performClick();
        assertEquals("请输入扫描需要出现的文字", toastText());
        assertEquals(View.VISIBLE, b.llQrCodeInput.getVisibility());
        b.ivQrCodeStart.performClick();
        assertFalse(b.ivQrCodeImg.getDrawable() != null);
    }
}
