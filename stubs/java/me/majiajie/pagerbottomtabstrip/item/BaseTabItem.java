// Stand-in for the PagerBottomTabStrip library (me.majiajie.pagerbottomtabstrip): the base class
// of a bottom tab; the app's tab view extends it.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    /** Shows the tab as selected or not. */
    public abstract void setChecked(boolean checked);
}
