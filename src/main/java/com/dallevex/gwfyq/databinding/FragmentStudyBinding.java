/*
 * Binds the fragment_study layout's TabLayout and ViewPager2 to typed fields by the same
 * inflate-then-bind path: inflate builds the view tree, and bind checks both required ids before
 * casting the root to RelativeLayout.
 */
package com.dallevex.gwfyq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dallevex.gwfyq.R;

public final class FragmentStudyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TabLayout tabLayoutConversion;

    @NonNull
    public final ViewPager2 viewPagerConversion;

    /**
     * Reached only from bind, after both views were found.
     */
    private FragmentStudyBinding(@NonNull RelativeLayout rootView,
                                 @NonNull TabLayout tabLayoutConversion,
                                 @NonNull ViewPager2 viewPagerConversion) {
        this.rootView = rootView;
        this.tabLayoutConversion = tabLayoutConversion;
        this.viewPagerConversion = viewPagerConversion;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached even when a parent is given. parent.addView below runs
        // only when attachToParent is true, so a true flag with a null parent fails there.
        View root = inflater.inflate(R.layout.fragment_study, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStudyBinding bind(@NonNull View rootView) {
        int id;
        // tabLayout_conversion is checked before viewPager_conversion. If both are absent, only
        // the first is reported, because the block is left at the first null.
        missingId: {
            id = R.id.tabLayout_conversion;
            TabLayout tabLayoutConversion = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutConversion == null) {
                break missingId;
            }

            id = R.id.viewPager_conversion;
            ViewPager2 viewPagerConversion = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerConversion == null) {
                break missingId;
            }

            return new FragmentStudyBinding((RelativeLayout) rootView, tabLayoutConversion,
                    viewPagerConversion);
        }
        // Reached only through a break, with id holding the missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
