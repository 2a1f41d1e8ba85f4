/*
 * ViewPager2 asks createFragment for each page and getItemCount for the page count. Both read the
 * same list, which is kept by reference, so its order defines the pages.
 */
package com.dallevex.gwfyq.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralvidex.basemodule.BaseFragment;

import java.util.List;

/**
 * ViewPager2 adapter over a fixed list of fragments; page i shows fragments.get(i).
 */
public class FragmentAdapter extends FragmentStateAdapter {

    private final List<BaseFragment> fragments;

    public FragmentAdapter(@NonNull FragmentActivity activity, List<BaseFragment> fragments) {
        // The pages use the activity's fragment manager and lifecycle.
        super(activity);
        this.fragments = fragments;
    }

    /** For pages nested in a fragment: they belong to that fragment's child fragment manager. */
    public FragmentAdapter(@NonNull Fragment fragment, List<BaseFragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the prebuilt instance rather than creating one, so positions must lie in
        // 0..size-1.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
