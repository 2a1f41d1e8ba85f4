// Stand-in for the PagerBottomTabStrip library (me.majiajie.pagerbottomtabstrip): the bottom bar.
// custom().addItem(...).build() lays the items out in a row with equal widths; tapping an item
// selects it through the returned NavigationController.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class PageNavigationView extends LinearLayout {

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public CustomBuilder custom() {
        return new CustomBuilder();
    }

    public class CustomBuilder {

        private final List<BaseTabItem> items = new ArrayList<>();

        CustomBuilder() {
        }

        public CustomBuilder addItem(BaseTabItem item) {
            items.add(item);
            return this;
        }

        /** Replaces the bar's content with the items, the first one selected. */
        public NavigationController build() {
            removeAllViews();
            final NavigationController controller = new NavigationController(new ArrayList<>(items));
            for (int i = 0; i < items.size(); i++) {
                final int index = i;
                BaseTabItem item = items.get(i);
                item.setChecked(false);
                addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controller.setSelect(index);
                    }
                });
            }
            controller.select(0, false);
            return controller;
        }
    }
}
