/*
 * Drives the banner screen through its data binding: text entry, text and background colour rows,
 * three speeds and the landscape full-screen view. The scroll duration is read from
 * MarqueeTextView's private rndDuration field, and a colour row counts as chosen when its
 * selection mark is visible.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.toastText;
import static org.junit.Assert.assertEquals;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.TestSupport;
import flc.ast.databinding.ActivityBarrageBinding;
import stark.common.basic.view.MarqueeTextView;
import video.huliess.editor.R;

@RunWith(RobolectricTestRunner.class)
public class BarrageActivityTest {

    private BarrageActivity activity;
    private ActivityBarrageBinding b;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(BarrageActivity.class).setup().get();
        // The binding is taken from the base activity by reflection, giving the tests direct
        // access to every view.
        b = TestSupport.binding(activity);
    }

    private static int duration(MarqueeTextView v) throws Exception {
        java.lang.reflect.Field f = MarqueeTextView.class.getDeclaredField("rndDuration");
        f.setAccessible(true);
        return (int) f.get(v);
    }

    private static void tapRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idles after the click so the list rebinds and the selection marks are current before
        // they are counted.
        TestSupport.idle();
    }

    private static int visibleMarks(RecyclerView list, int markId) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(markId).getVisibility() == View.VISIBLE) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void showColourSpeedAndFullScreen() throws Exception {
        b.inputEdit.setText("Hello banner");
        b.showImage.performClick();
        assertEquals("Hello banner", b.previewMarquee.getText().toString());

        tapRow(b.textList, 1);
        // The chosen text colour reaches both the preview and the full-screen banner at once.
        assertEquals(Color.parseColor("#BC4444"), b.previewMarquee.getCurrentTextColor());
        assertEquals(Color.parseColor("#BC4444"), b.fullMarquee.getCurrentTextColor());
        // Exactly one row carries the mark, and the next line checks it is the one tapped.
        assertEquals(1, visibleMarks(b.textList, R.id.ivBarrageColorItemSel));
        assertEquals(View.VISIBLE, b.textList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivBarrageColorItemSel).getVisibility());

        tapRow(b.bgList, 2);
        assertEquals(Color.parseColor("#6DB2FF"), ((ColorDrawable) b.bgPreview.getBackground()).getColor());

        // Speed 1 sets a 10000 ms pass and speed 3 a 2000 ms pass on the preview.
        b.speed1Text.performClick();
        assertEquals(10000, duration(b.previewMarquee));
        b.speed3Text.performClick();
        assertEquals(2000, duration(b.previewMarquee));

        b.rightImage.performClick();
        // The right button turns the screen landscape, hides the edit panel and carries the text
        // and the last speed to the full-screen banner.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(View.VISIBLE, b.fullMarquee.getVisibility());
        assertEquals(View.GONE, b.editLayout.getVisibility());
        assertEquals("Hello banner", b.fullMarquee.getText().toString());
        assertEquals(2000, duration(b.fullMarquee));

        // edited text and speed reach the banner through the close button too
        b.editImage.performClick();
        b.inputEdit.setText("New text");
        b.speed1Text.performClick();
        b.closeImage.performClick();
        assertEquals(View.VISIBLE, b.fullMarquee.getVisibility());
        assertEquals("New text", b.fullMarquee.getText().toString());
        assertEquals(10000, duration(b.fullMarquee));
    }

    @Test
    public void emptyTextIsRefused() {
        b.showImage.performClick();
        assertEquals("请输入内容", toastText());
        b.rightImage.performClick();
        // Without text the full-screen button does nothing: the banner stays hidden.
        assertEquals(View.GONE, b.fullMarquee.getVisibility());
    }
}
