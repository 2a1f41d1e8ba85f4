// Stand-in for the ShapeView library (com.hjq.shape): a plain View usable as an XML tag (the app
// only shows and hides it).
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ShapeView extends View {

    /**
     * Shape XML attributes are ignored, unlike the real class, which draws itself from them.
     */
    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
