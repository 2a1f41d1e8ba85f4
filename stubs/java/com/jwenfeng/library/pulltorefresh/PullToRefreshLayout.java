// Stand-in for the PullToRefreshLayout library (com.jwenfeng.library.pulltorefresh): a FrameLayout
// around one scrolling child. Pulling up while the child is at its bottom calls loadMore(); a
// small spinner shows until finishLoadMore(). The app turns pulling down (refresh) off everywhere,
// so the stand-in has no refresh side.
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class PullToRefreshLayout extends FrameLayout {

    /** The content follows the finger at this fraction of the drag. */
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private final float triggerDistance;

    /**
     * Stored but never read, so a pull down never calls refresh(). In the real layout, true here
     * lets a pull down start a refresh.
     */
    private boolean canRefresh;
    private BaseRefreshListener refreshListener;
    private boolean loading;

    private ProgressBar indicator;
    private float downY;
    private boolean dragging;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = dp(60);
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void finishRefresh() {
        // Nothing to finish: the stand-in never refreshes.
    }

    public void finishLoadMore() {
        if (loading) {
            loading = false;
            indicator.setVisibility(GONE);
            getChildAt(0).setTranslationY(0f);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkDragStart(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkDragStart(ev.getY());
                }
                if (dragging) {
                    float offset = Math.min(0f, (ev.getY() - downY) * DRAG_RATE);
                    content.setTranslationY(Math.max(-2 * triggerDistance, offset));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    float offset = content.getTranslationY();
                    content.animate().translationY(0f).setDuration(200).start();
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP
                            && -offset >= triggerDistance && !loading) {
                        startLoadMore();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** A drag up starts once it passes the touch slop while the child is at its bottom. */
    private void checkDragStart(float y) {
        if (!loading && y - downY < -touchSlop && !getChildAt(0).canScrollVertically(1)) {
            dragging = true;
            // Start the offset from where the drag was recognised.
            downY = y;
        }
    }

    private void startLoadMore() {
        loading = true;
        if (indicator == null) {
            indicator = new ProgressBar(getContext());
            indicator.setIndeterminate(true);
            int size = Math.round(dp(32));
            addView(indicator, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        indicator.setVisibility(VISIBLE);
        refreshListener.loadMore();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
