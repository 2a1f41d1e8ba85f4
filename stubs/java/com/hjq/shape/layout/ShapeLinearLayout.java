// Stand-in for the ShapeView library (com.hjq.shape): a plain LinearLayout usable as an XML tag.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShapeLinearLayout extends LinearLayout {

    /**
     * Shape XML attributes are ignored, unlike the real class, which draws its background from
     * them.
     */
    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
