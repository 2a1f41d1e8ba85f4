// Stand-in for the PagerBottomTabStrip library (me.majiajie.pagerbottomtabstrip): the base class
// of a bottom tab; the app's tab view extends it.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public BaseTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the tab as selected or not. */
    public abstract void setChecked(boolean checked);

    /** Shows a message count badge (0 hides it). */
    public abstract void setMessageNumber(int number);

    /** Shows or hides a small dot badge. */
    public abstract void setHasMessage(boolean hasMessage);

    public abstract String getTitle();
}
