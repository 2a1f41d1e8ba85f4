/*
 * Bottom tab view that draws an icon above a title and restyles both whenever the checked flag or
 * a colour changes. The constructor inflates item_special_tab into the tab itself, and initialize
 * supplies the two icon resources and the title. Every setter then funnels through refresh, which
 * picks the icon and text colour from the current checked flag. The colour setters may run before
 * initialize; refresh then changes only the text colour.
 */
package com.dallevex.gwfyq.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.dallevex.gwfyq.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * A bottom tab of MainActivity (item_special_tab): an icon over a title. Checking it swaps to the
 * checked icon and text colour.
 */
public class SpecialTab extends BaseTabItem {

    private final ImageView ivIcon;
    private final TextView tvTitle;

    /**
     * Both icon ids stay 0 until initialize runs, and refresh treats 0 as no icon and leaves the
     * image as it was.
     */
    private int defaultIcon;
    private int checkedIcon;
    private int defaultTextColor = 0xFF969591;
    private int checkedTextColor = 0xFFD2A746;
    private boolean checked;

    public SpecialTab(Context context) {
        super(context);
        // Attaching to this (true) makes the inflated children descendants of the tab, which the
        // findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.item_special_tab, this, true);
        ivIcon = findViewById(R.id.iv_icon);
        tvTitle = findViewById(R.id.tv_title);
    }

    public void initialize(@DrawableRes int defaultIcon, @DrawableRes int checkedIcon, String title) {
        this.defaultIcon = defaultIcon;
        this.checkedIcon = checkedIcon;
        tvTitle.setText(title);
        refresh();
    }

    public void setTextDefaultColor(@ColorInt int color) {
        defaultTextColor = color;
        refresh();
    }

    public void setTextCheckedColor(@ColorInt int color) {
        checkedTextColor = color;
        refresh();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    private void refresh() {
        int icon = checked ? checkedIcon : defaultIcon;
        if (icon != 0) {
            ivIcon.setImageResource(icon);
        }
        tvTitle.setTextColor(checked ? checkedTextColor : defaultTextColor);
    }
}
