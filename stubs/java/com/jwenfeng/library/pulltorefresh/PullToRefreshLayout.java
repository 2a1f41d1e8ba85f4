// Stand-in for the PullToRefreshLayout library (com.jwenfeng.library.pulltorefresh): a FrameLayout
// around one scrolling child. Pulling down while the child is at its top calls refresh() (when
// refreshing is allowed); pulling up while it is at its bottom calls loadMore(). A small spinner
// shows until finishRefresh() / finishLoadMore().
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

public class PullToRefreshLayout extends FrameLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    /** The content follows the finger at this fraction of the drag. */
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private final float triggerDistance;
    private final int indicatorSize;

    private boolean canRefresh = true;
    private BaseRefreshListener refreshListener;
    private int state = STATE_IDLE;

    private ProgressBar indicator;
    private float downY;
    private boolean dragging;
    /** +1 while pulling down (refresh), -1 while pulling up (load more). */
    private int direction;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = dp(60);
        indicatorSize = Math.round(dp(32));
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void finishRefresh() {
        if (state == STATE_REFRESHING) {
            toIdle();
        }
    }

    public void finishLoadMore() {
        if (state == STATE_LOADING) {
            toIdle();
        }
    }

    /** Starts a refresh as if the user had pulled down (only when refreshing is allowed). */
    public void autoRefresh() {
        if (canRefresh && state == STATE_IDLE) {
            startRefresh();
        }
    }

    /** Starts a load more as if the user had pulled up. */
    public void autoLoadMore() {
        if (state == STATE_IDLE) {
            startLoadMore();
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
                    float offset = (ev.getY() - downY) * DRAG_RATE;
                    offset = direction > 0 ? Math.max(0f, offset) : Math.min(0f, offset);
                    offset = Math.max(-2 * triggerDistance, Math.min(2 * triggerDistance, offset));
                    View content = getContent();
                    if (content != null) {
                        content.setTranslationY(offset);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    View content = getContent();
                    float offset = content != null ? content.getTranslationY() : 0f;
                    if (content != null) {
                        content.animate().translationY(0f).setDuration(200).start();
                    }
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.abs(offset) >= triggerDistance && state == STATE_IDLE) {
                        if (direction > 0) {
                            startRefresh();
                        } else {
                            startLoadMore();
                        }
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void checkDragStart(float y) {
        if (state != STATE_IDLE) {
            return;
        }
        float dy = y - downY;
        if (Math.abs(dy) <= touchSlop) {
            return;
        }
        View target = getScrollTarget();
        if (dy > 0 && canRefresh && (target == null || !target.canScrollVertically(-1))) {
            dragging = true;
            direction = 1;
        } else if (dy < 0 && (target == null || !target.canScrollVertically(1))) {
            dragging = true;
            direction = -1;
        }
        if (dragging) {
            // Start the offset from where the drag was recognised.
            downY = y;
        }
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        showIndicator(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        if (refreshListener != null) {
            refreshListener.refresh();
        }
    }

    private void startLoadMore() {
        state = STATE_LOADING;
        showIndicator(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        if (refreshListener != null) {
            refreshListener.loadMore();
        }
    }

    private void toIdle() {
        state = STATE_IDLE;
        if (indicator != null) {
            indicator.setVisibility(GONE);
        }
        View content = getContent();
        if (content != null) {
            content.setTranslationY(0f);
        }
    }

    private void showIndicator(int gravity) {
        if (indicator == null) {
            indicator = new ProgressBar(getContext());
            indicator.setIndeterminate(true);
            addView(indicator, new LayoutParams(indicatorSize, indicatorSize, gravity));
        } else {
            LayoutParams params = (LayoutParams) indicator.getLayoutParams();
            params.gravity = gravity;
            indicator.setLayoutParams(params);
        }
        indicator.setVisibility(VISIBLE);
        indicator.bringToFront();
    }

    /** The wrapped child: the first child that is not the spinner. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != indicator) {
                return child;
            }
        }
        return null;
    }

    /** The view whose scroll position decides: the content, or its first scrolling descendant. */
    private View getScrollTarget() {
        View content = getContent();
        if (content == null || isScrolling(content)) {
            return content;
        }
        View found = findScrolling(content);
        return found != null ? found : content;
    }

    private static View findScrolling(View view) {
        if (isScrolling(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                View found = findScrolling(child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean isScrolling(View view) {
        return view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
