// Stand-in for the ShapeView library (com.hjq.shape): the builder behind getShapeDrawableBuilder().
// Only the solid colour is kept; intoBackground() paints the view's shape background with it.
package com.hjq.shape.builder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {

    private final View view;
    /**
     * Stays transparent until setSolidColor is called. The real builder starts from the shape
     * colours given in the view's XML attributes, which this stub never reads.
     */
    private int solidColor = Color.TRANSPARENT;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    /** Paints the view's shape background with the solid colour, keeping its corners. */
    public void intoBackground() {
        ((GradientDrawable) view.getBackground().mutate()).setColor(solidColor);
    }
}
