/*
 * Robolectric tests of the main screen's bottom tabs: each tab button must bring up its own
 * fragment with no other fragment visible, and the tool and file pages must end above the tab bar.
 * Screenshots go to target/screens through TestSupport.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.fragment.FileFragment;
import flc.ast.fragment.HistoryFragment;
import flc.ast.fragment.ToolFragment;
import flc.ast.fragment.VideoEditFragment;
import video.huliess.editor.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the single visible fragment, failing the test if a second one is visible at the same
     * time; null when none is.
     */
    private static Fragment shown(MainActivity a) {
        Fragment visible = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertEquals("one fragment at a time", null, visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void opensOnVideoEditAndEachTabShowsItsFragment() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(a) instanceof VideoEditFragment);
        a.findViewById(R.id.rbMainTool).performClick();
        assertTrue(shown(a) instanceof ToolFragment);
        a.findViewById(R.id.rbMainFile).performClick();
        assertTrue(shown(a) instanceof FileFragment);
        a.findViewById(R.id.rbMainHistory).performClick();
        assertTrue(shown(a) instanceof HistoryFragment);
        a.findViewById(R.id.rbMainVideoEdit).performClick();
        assertTrue(shown(a) instanceof VideoEditFragment);
        // The cut button must be visible on the video edit page after returning to it.
        assertFalse(a.findViewById(R.id.ivCut).getVisibility() != View.VISIBLE);
    }

    /** The start: the README's command runs this and looks at target/screens/main.png (tool.png, file.png). */
    @Test
    public void screenshotOfTheStartAndTabsAboveTheBar() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.screenshot(a, "main");
        // The bar's top edge is read once on the first page and used as the limit for the later
        // pages' lowest controls.
        int bar = TestSupport.onScreen(a.findViewById(R.id.radioGroup)).top;
        a.findViewById(R.id.rbMainTool).performClick();
        // Runs pending main-thread work so the fragment switch is finished before drawing and
        // measuring.
        TestSupport.idle();
        TestSupport.screenshot(a, "tool");
        assertTrue(TestSupport.onScreen(a.findViewById(R.id.ivToolExtract)).bottom <= bar);
        a.findViewById(R.id.rbMainFile).performClick();
        TestSupport.idle();
        TestSupport.screenshot(a, "file");
        assertTrue(TestSupport.onScreen(a.findViewById(R.id.ivFileClearVideo)).bottom <= bar);
    }
}
