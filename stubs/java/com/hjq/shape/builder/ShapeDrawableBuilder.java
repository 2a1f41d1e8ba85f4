// Stand-in for the ShapeView library (com.hjq.shape): the builder behind getShapeDrawableBuilder().
// Only the solid colour is kept; intoBackground() paints it as a rounded rectangle.
package com.hjq.shape.builder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {

    private final View view;
    private int solidColor = Color.TRANSPARENT;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    /** Sets a new background with the solid colour, keeping the corner radius of the shape background. */
    public void intoBackground() {
        float radius = ((GradientDrawable) view.getBackground()).getCornerRadius();
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(solidColor);
        view.setBackground(drawable);
    }
}
