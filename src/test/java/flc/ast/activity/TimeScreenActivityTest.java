/*
 * Robolectric tests of the full-screen clock. They check that its hour, minute and second
 * FlipLayouts show the wall-clock time on opening and advance by one each tick. They also check
 * that the clock catches up after being stopped and that a switch toggles a light and a dark
 * theme. The helpers read a FlipLayout's first child as a TextView and parse its two-digit text.
 * secondOfDay reduces a Calendar reading to seconds since midnight, so shown and real time compare
 * as one number. Because the screen reads real time, the timing tests sleep on the real clock
 * before idling the main looper.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import flc.ast.TestSupport;
import flc.ast.databinding.ActivityTimeScreenBinding;
import flc.ast.view.FlipLayout;
import video.huliess.editor.R;

@RunWith(RobolectricTestRunner.class)
public class TimeScreenActivityTest {

    private static TextView digits(FlipLayout flip) {
        // The tests rely on the digits being the FlipLayout's first child and on that child being
        // a TextView.
        return (TextView) flip.getChildAt(0);
    }

    private static String two(int v) {
        // Zero-pads to two digits with Locale.US, so 7 gives "07", in the same form as the seconds
        // label.
        return String.format(Locale.US, "%02d", v);
    }

    private static int secondOfDay() {
        Calendar c = Calendar.getInstance();
        // For example, 13:05:09 gives 13*3600 + 5*60 + 9 = 47109.
        return c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
    }

    private static int shown(FlipLayout flip) {
        return Integer.parseInt(digits(flip).getText().toString());
    }

    /** Sleeps (real time, as the clock reads it) until 100 ms into the next second, then ticks. */
    private static void nextSecondTick() throws InterruptedException {
        // For example, at 300 ms past a second it sleeps 1100 - 300 = 800 ms and wakes 100 ms into
        // the next second. That margin keeps later reads away from a second boundary. Idling one
        // second of looper time then runs the screen's pending tick.
        Thread.sleep(1100 - System.currentTimeMillis() % 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void showsTheTimeAndTicks() throws InterruptedException {
        int before = secondOfDay();
        TimeScreenActivity activity = Robolectric.buildActivity(TimeScreenActivity.class).setup().get();
        ActivityTimeScreenBinding b = TestSupport.binding(activity);
        int shownTime = shown(b.flipHour) * 3600 + shown(b.flipMinute) * 60 + shown(b.flipSecond);
        // The shown time is bracketed by a reading taken before setup and one taken after, so a
        // second that changes during setup still passes.
        assertTrue(shownTime >= before && shownTime <= secondOfDay());

        nextSecondTick();
        int second = shown(b.flipSecond);
        nextSecondTick();
        // The expected value wraps through the modulo, so a reading of 59 expects "00" after the
        // next tick.
        assertEquals(two((second + 1) % 60), digits(b.flipSecond).getText().toString());
    }

    @Test
    public void catchesUpAfterSecondsInTheBackground() throws InterruptedException {
        ActivityController<TimeScreenActivity> screen = Robolectric.buildActivity(TimeScreenActivity.class).setup();
        ActivityTimeScreenBinding b = TestSupport.binding(screen.get());
        // Pausing and stopping sends the screen to the background before real time moves on.
        screen.pause().stop();
        // Sleeps until 100 ms into a second that is at least two seconds later. Resuming from the
        // last shown value would therefore be visibly behind.
        Thread.sleep(3100 - System.currentTimeMillis() % 1000);
        screen.start();
        TestSupport.idle();
        // Compared against a fresh reading, so start plus one idle must bring all three fields up
        // to the current time.
        assertEquals(secondOfDay(), shown(b.flipHour) * 3600 + shown(b.flipMinute) * 60 + shown(b.flipSecond));
    }

    @Test
    public void opensLightAndSwitchTogglesDarkAndLight() throws Exception {
        TimeScreenActivity activity = Robolectric.buildActivity(TimeScreenActivity.class).setup().get();
        ActivityTimeScreenBinding b = TestSupport.binding(activity);
        // Taken before any switch, so the screenshot shows the light theme the screen opens with.
        TestSupport.screenshot(activity, "clock");
        assertEquals(Color.BLACK, digits(b.flipHour).getCurrentTextColor());
        assertEquals(Color.WHITE, ((ColorDrawable) digits(b.flipHour).getBackground()).getColor());

        b.ivTimeScreenSwitch.performClick();
        // The first switch gives the dark theme: a black layout, white digits on
        // R.color.black_time, the black seconds view shown instead of the white one, and the hour
        // image from its white drawable.
        assertEquals(Color.BLACK, ((ColorDrawable) b.timeScreenLayout.getBackground()).getColor());
        assertEquals(Color.WHITE, digits(b.flipMinute).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.black_time), ((ColorDrawable) digits(b.flipMinute).getBackground()).getColor());
        assertEquals(View.VISIBLE, b.blackSecondView.getVisibility());
        assertEquals(View.GONE, b.whiteSecondView.getVisibility());
        assertEquals(R.drawable.iv_hour_white, shadowOf(b.ivTimeScreenHour.getDrawable()).getCreatedFromResId());

        b.ivTimeScreenSwitch.performClick();
        // The second switch restores the light theme. The layout background is #EFF5FB, while the
        // digit backgrounds return to plain white.
        assertEquals(Color.parseColor("#EFF5FB"), ((ColorDrawable) b.timeScreenLayout.getBackground()).getColor());
        assertEquals(Color.BLACK, digits(b.flipMinute).getCurrentTextColor());
        assertEquals(Color.WHITE, ((ColorDrawable) digits(b.flipMinute).getBackground()).getColor());
        assertEquals(View.GONE, b.blackSecondView.getVisibility());
        // getCreatedFromResId reports which resource the image drawable was inflated from, so this
        // checks the swap back to the black hour image.
        assertEquals(R.drawable.iv_hour_black, shadowOf(b.ivTimeScreenHour.getDrawable()).getCreatedFromResId());
    }
}
