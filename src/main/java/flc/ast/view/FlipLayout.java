package flc.ast.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Locale;

/**
 * One flip-clock card: a two-digit number that turns over when it steps.
 */
public class FlipLayout extends FrameLayout {

    private final TextView textView;
    private int value;

    public FlipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(48);
        textView.setTextColor(Color.BLACK);
        textView.setBackgroundColor(Color.WHITE);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows value (0 to maxValue - 1) at once. */
    public void setValue(int value, int maxValue, String timeTag) {
        this.value = ((value % maxValue) + maxValue) % maxValue;
        textView.setText(String.format(Locale.US, "%02d", this.value));
    }

    /** Steps the value by step, down when minus, wrapping around maxValue, with a flip. */
    public void flip(int step, int maxValue, String timeTag, boolean minus) {
        setValue(value + (minus ? -step : step), maxValue, timeTag);
        textView.setRotationX(-90f);
        textView.animate().rotationX(0f).setDuration(300).start();
    }

    public void setFLipTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setFlipTextBackground(int colorResId) {
        textView.setBackgroundColor(ContextCompat.getColor(getContext(), colorResId));
    }
}
