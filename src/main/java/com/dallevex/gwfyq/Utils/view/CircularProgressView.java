/*
 * setProgress clamps the percentage, stores it in a volatile field and schedules a redraw with
 * postInvalidate. onDraw reads it once and draws the full background ring. When the value is above
 * 0 it also draws a progress arc of 3.6 degrees per percent.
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
 * A ring showing a percentage: a light background ring with a gold arc from the top, clockwise.
 * setProgress may be called from any thread.
 */
public class CircularProgressView extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private volatile int progress = 0;

    public CircularProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A 3dp stroke for both rings, e.g. 6px at density 2.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(stroke);
        backPaint.setColor(Color.parseColor("#E8E3D6"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#D2A746"));
    }

    /** Sets the percentage, clamped to 0..100; safe off the main thread. */
    public void setProgress(int percent) {
        // E.g. 150 becomes 100 and -5 becomes 0.
        int value = Math.max(0, Math.min(100, percent));
        if (value != progress) {
            progress = value;
            // postInvalidate works from any thread, unlike invalidate.
            postInvalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the ring's outer edge inside the padding box.
        float half = progressPaint.getStrokeWidth() / 2f;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        // Keep the ring round inside a non-square view.
        float size = Math.min(oval.width(), oval.height());
        // Zero or negative before layout or when padding takes up the view; nothing is drawn then.
        if (size <= 0) {
            return;
        }
        float cx = oval.centerX();
        float cy = oval.centerY();
        oval.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
        canvas.drawArc(oval, 0, 360, false, backPaint);
        // One read of the volatile field, so a concurrent setProgress cannot change the value
        // between the check and the sweep.
        int value = progress;
        if (value > 0) {
            // -90 starts at 12 o'clock, since 0 degrees points right; e.g. 25% sweeps 90 degrees
            // clockwise to 3 o'clock.
            canvas.drawArc(oval, -90, 360f * value / 100f, false, progressPaint);
        }
    }
}
