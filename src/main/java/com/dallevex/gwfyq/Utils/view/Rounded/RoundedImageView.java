/*
 * onSizeChanged rebuilds a rounded-rectangle clip path for the new size, and onDraw clips the
 * canvas to it around the normal image drawing.
 */
package com.dallevex.gwfyq.Utils.view.Rounded;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose content is clipped to a rounded rectangle with a corner radius of half its
 * shorter side: a square view shows a circle, as used for heads and covers.
 */
public class RoundedImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundedImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
        // E.g. 120 × 80 gives radius 40, a pill shape; 100 × 100 gives a circle.
        float radius = Math.min(w, h) / 2f;
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path stays empty until the first size change, so until then the image is drawn
        // unclipped.
        if (clipPath.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring drops the clip, so later drawing on this canvas is not cut off.
        canvas.restoreToCount(save);
    }
}
