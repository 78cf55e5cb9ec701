// Stand-in for the maker's SDK banner view: a one-line TextView whose text scrolls from the right
// edge until it has left on the left, taking rndDuration ms for one pass, again and again.
package stark.common.basic.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {

    private int rndDuration = 5000;
    private ValueAnimator animator;

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setHorizontallyScrolling(true);
    }

    public void setRndDuration(int ms) {
        rndDuration = ms;
    }

    public void startScroll() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(rndDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            float textWidth = getPaint().measureText(getText().toString());
            int from = -getWidth();
            scrollTo((int) (from + (textWidth - from) * a.getAnimatedFraction()), 0);
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }
}
