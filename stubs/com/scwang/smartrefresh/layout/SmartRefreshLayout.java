// Stand-in for the SmartRefreshLayout pull-to-refresh container. It holds the list and watches
// drags: a pull-down while the list is at its top calls the listener's onRefresh, a pull-up while
// the list is at its end its onLoadMore. The header or footer shows until the finish call's delay
// has passed.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshLoadMoreListener listener;
    private View header;
    private View footer;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the listener called to refresh and to load more. */
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    /** Sets the header shown while refreshing. */
    public SmartRefreshLayout setRefreshHeader(ClassicsHeader view) {
        header = replace(header, view, Gravity.TOP);
        return this;
    }

    /** Sets the footer shown while loading more. */
    public SmartRefreshLayout setRefreshFooter(ClassicsFooter view) {
        footer = replace(footer, view, Gravity.BOTTOM);
        return this;
    }

    /** Ends loading more after the delay (ms). */
    public SmartRefreshLayout finishLoadMore(int delay) {
        hideLater(footer, delay);
        return this;
    }

    /** Ends refreshing after the delay (ms). */
    public SmartRefreshLayout finishRefresh(int delay) {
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
            if (dy > minDrag && !content.canScrollVertically(-1) && listener != null) {
                show(header);
                listener.onRefresh(this);
            } else if (-dy > minDrag && !content.canScrollVertically(1) && listener != null) {
                show(footer);
                listener.onLoadMore(this);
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
