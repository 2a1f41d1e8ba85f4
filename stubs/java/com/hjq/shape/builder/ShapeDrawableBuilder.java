// Stand-in for the ShapeView library (com.hjq.shape): the builder behind getShapeDrawableBuilder().
// Only the solid colour is kept; intoBackground() paints it as a rounded rectangle.
package com.hjq.shape.builder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

public class ShapeDrawableBuilder {

    private static final float DEFAULT_RADIUS_DP = 4f;

    private final View view;
    private int solidColor = Color.TRANSPARENT;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    /** Sets a new background with the solid colour, keeping the corner radius of a shape background. */
    public void intoBackground() {
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_RADIUS_DP,
                view.getResources().getDisplayMetrics());
        Drawable current = view.getBackground();
        if (current instanceof GradientDrawable) {
            try {
                radius = ((GradientDrawable) current).getCornerRadius();
            } catch (RuntimeException ignored) {
                // keep the default radius
            }
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(solidColor);
        view.setBackground(drawable);
    }
}
