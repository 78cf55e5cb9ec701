// Stand-in for the SmartRefreshLayout pull-to-refresh container (its obfuscated build, members
// under the short names the code calls). It holds the list and watches drags: a pull-down while
// the list is at its top calls the refresh listener (a0.b), a pull-up while the list is at its end
// calls the load-more listener (b0.a) when load more is on (B). The header or footer shows until
// the finish call's delay has passed.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout implements j4.i_2 {

    /** Refresh listener. */
    public p4.b_2 a0;
    /** Load-more listener. */
    public p4.b_2 b0;
    /** Load more is on. */
    public boolean B;
    /** Load more was switched by hand. */
    public boolean U;

    private View header;
    private View footer;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the header shown while refreshing. */
    public SmartRefreshLayout s(m4.b_2 view) {
        header = replace(header, view, Gravity.TOP);
        return this;
    }

    /** Sets the footer shown while loading more. */
    public SmartRefreshLayout r(l4.b_2 view) {
        footer = replace(footer, view, Gravity.BOTTOM);
        return this;
    }

    /** Ends loading more after the delay (ms). */
    public SmartRefreshLayout h(int delay) {
        hideLater(footer, delay);
        return this;
    }

    /** Ends refreshing after the delay (ms). */
    public SmartRefreshLayout j(int delay) {
        hideLater(header, delay);
        return this;
    }

    private View replace(View old, View view, int gravity) {
        removeView(old);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private void hideLater(View view, int delay) {
        if (view != null) {
            postDelayed(() -> view.setVisibility(GONE), delay);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return true;
        }
        View content = content();
        float dy = ev.getY() - downY;
        float minDrag = 48 * getResources().getDisplayMetrics().density;
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && content != null) {
            if (dy > minDrag && !content.canScrollVertically(-1) && a0 != null) {
                show(header);
                a0.b(this);
            } else if (-dy > minDrag && B && !content.canScrollVertically(1) && b0 != null) {
                show(footer);
                b0.a(this);
            }
        }
        return handled;
    }

    private void show(View view) {
        if (view != null) {
            view.setVisibility(VISIBLE);
        }
    }
}
