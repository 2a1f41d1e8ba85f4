// Stand-in for the ShapeView library (com.hjq.shape): a TextView whose background colour is set
// through getShapeDrawableBuilder().
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeTextView extends TextView {

    private final ShapeDrawableBuilder shapeDrawableBuilder;

    /**
     * Only this two-argument constructor exists, and the shape XML attributes are ignored, unlike
     * the real class.
     */
    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shapeDrawableBuilder = new ShapeDrawableBuilder(this);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }
}
