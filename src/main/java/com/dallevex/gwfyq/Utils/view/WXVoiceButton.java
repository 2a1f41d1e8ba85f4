/*
 * One lock guards the animation state, which caller threads and the main thread share.
 * addVoiceSize sets the target level and posts the ticker once. The ticker then runs on the main
 * thread every FRAME_MS: it eases the shown level, advances the wave and redraws, until quit or
 * detaching clears running.
 */
package com.dallevex.gwfyq.Utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Voice level indicator: a row of rounded bars that moves like a wave, taller the louder the
 * voice. addVoiceSize feeds a level (0..200) from any thread and starts the animation; quit stops
 * it and flattens the bars.
 */
public class WXVoiceButton extends View {

    /**
     * Input level at which the bars reach full height; e.g. 100 gives 0.5.
     */
    private static final int MAX_LEVEL = 200;
    private static final long FRAME_MS = 40;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private final float barWidth;
    private final float barGap;

    private final Object lock = new Object();
    // Level wanted by the last addVoiceSize, 0..1.
    private float targetLevel = 0f;
    // Level drawn now; eases towards targetLevel frame by frame.
    private float shownLevel = 0f;
    /**
     * Radians added to each bar's sine; it grows by 0.35 per frame.
     */
    private float phase = 0f;
    private boolean running = false;
    // True while the ticker is scheduled, so only one frame loop runs at a time.
    private boolean ticking = false;

    // One animation step on the main thread: ease the level, move the wave, redraw.
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            synchronized (lock) {
                if (!running) {
                    // Clearing ticking lets the next addVoiceSize start a new loop.
                    ticking = false;
                    return;
                }
                // Closes 30% of the gap each frame: going from 0 towards 1 it shows 0.3, 0.51,
                // 0.657.
                shownLevel += (targetLevel - shownLevel) * 0.3f;
                phase += 0.35f;
            }
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public WXVoiceButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barWidth = 3 * density;
        barGap = 3 * density;
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(Color.parseColor("#D2A746"));
    }

    /** Feeds the current voice level, 0..200 (values outside are clamped); any thread. */
    public void addVoiceSize(int size) {
        float level = Math.max(0, Math.min(MAX_LEVEL, size)) / (float) MAX_LEVEL;
        boolean start;
        synchronized (lock) {
            targetLevel = level;
            running = true;
            // Only the call that finds no loop scheduled posts the ticker, so repeated calls do
            // not start parallel loops.
            start = !ticking;
            ticking = true;
        }
        if (start) {
            // View.post is safe from a worker thread and runs the ticker on the main thread.
            post(ticker);
        }
    }

    /** Stops the animation and flattens the bars. */
    public void quit() {
        // Drops the pending frame; postInvalidate then draws the flat bars, even when quit is
        // called off the main thread.
        removeCallbacks(ticker);
        synchronized (lock) {
            running = false;
            ticking = false;
            targetLevel = 0f;
            shownLevel = 0f;
            phase = 0f;
        }
        postInvalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        // Unlike quit, this keeps the levels; clearing ticking lets addVoiceSize restart the loop
        // after reattaching.
        synchronized (lock) {
            running = false;
            ticking = false;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float level;
        float wave;
        synchronized (lock) {
            level = shownLevel;
            wave = phase;
        }

        float left = getPaddingLeft();
        float width = getWidth() - left - getPaddingRight();
        float top = getPaddingTop();
        float height = getHeight() - top - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // As many bars as fit with gaps between them, at least 1. At density 2 (6px bars and
        // gaps), a 100px width gives 106 / 12 = 8 bars. They use 90px, centred with 5px on each
        // side.
        int count = Math.max(1, (int) ((width + barGap) / (barWidth + barGap)));
        float used = count * barWidth + (count - 1) * barGap;
        float x = left + (width - used) / 2f;
        float centerY = top + height / 2f;
        // At level 0 every bar has this height, a dot as wide as the bar, capped by the view
        // height.
        float minHeight = Math.min(height, barWidth);
        float center = (count - 1) / 2f;
        for (int i = 0; i < count; i++) {
            // Bars near the middle reach higher; the sine makes the row move while sound goes on.
            float envelope = center == 0 ? 1f : 1f - 0.7f * Math.abs(i - center) / center;
            float motion = 0.6f + 0.4f * (float) Math.sin(wave + i * 0.8f);
            float h = minHeight + (height - minHeight) * level * envelope * motion;
            bar.set(x, centerY - h / 2f, x + barWidth, centerY + h / 2f);
            canvas.drawRoundRect(bar, barWidth / 2f, barWidth / 2f, barPaint);
            x += barWidth + barGap;
        }
    }
}
