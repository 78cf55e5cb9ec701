/*
 * Checks the text-recognition result screen, which reads LiteracyActivity.result, a static set
 * before the activity is built. A non-empty result is shown and copied to the clipboard with a
 * success toast; an empty one brings a warning on opening.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import video.huliess.editor.R;

@RunWith(RobolectricTestRunner.class)
public class LiteracyActivityTest {

    private ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void showsResultAndCopiesIt() {
        LiteracyActivity.result = "第一行\nsecond line";
        LiteracyActivity activity = Robolectric.buildActivity(LiteracyActivity.class).setup().get();

        // The newline survives into the view, so the text is shown unaltered.
        assertEquals("第一行\nsecond line", ((TextView) activity.findViewById(R.id.tvLiteracyResult)).getText().toString());
        activity.findViewById(R.id.ivLiteracyCopy).performClick();
        assertEquals("第一行\nsecond line", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toastText());
    }

    @Test
    public void emptyResultWarnsAndCopyDoesNothing() {
        LiteracyActivity.result = "";
        LiteracyActivity activity = Robolectric.buildActivity(LiteracyActivity.class).setup().get();

        assertEquals("未识别到有效文字", toastText());
        activity.findViewById(R.id.ivLiteracyCopy).performClick();
        assertFalse(clipboard().hasPrimaryClip());
        // The copy tap adds neither a clip nor a toast, so only the warning from opening has been
        // shown.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
