// Stand-in for the PagerBottomTabStrip library (me.majiajie.pagerbottomtabstrip): controls the
// selection of the tabs that PageNavigationView.CustomBuilder.build() laid out.
package me.majiajie.pagerbottomtabstrip;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

public class NavigationController {

    private final List<BaseTabItem> items;
    private final List<SimpleTabItemSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    NavigationController(List<BaseTabItem> items) {
        this.items = items;
    }

    public void addSimpleTabItemSelectedListener(SimpleTabItemSelectedListener listener) {
        listeners.add(listener);
    }

    /** Selects a tab; listeners hear of it when the selection changes. */
    public void setSelect(int index) {
        select(index, true);
    }

    void select(int index, boolean notify) {
        if (index == selected) {
            return;
        }
        int old = selected;
        if (old >= 0) {
            items.get(old).setChecked(false);
        }
        items.get(index).setChecked(true);
        selected = index;
        if (notify) {
            for (SimpleTabItemSelectedListener listener : listeners) {
                listener.onSelected(index, old);
            }
        }
    }
}
