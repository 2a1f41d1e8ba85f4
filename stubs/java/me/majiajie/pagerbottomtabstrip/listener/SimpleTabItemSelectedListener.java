// Stand-in for the PagerBottomTabStrip library (me.majiajie.pagerbottomtabstrip): the tab
// selection listener.
package me.majiajie.pagerbottomtabstrip.listener;

public interface SimpleTabItemSelectedListener {

    /** A different tab became selected: index is the new one, old the previous one. */
    void onSelected(int index, int old);
}
