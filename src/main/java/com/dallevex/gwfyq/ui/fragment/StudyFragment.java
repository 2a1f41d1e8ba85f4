/*
 * Builds a three-tab screen whose tabs and ViewPager2 pages are kept in step by shared position.
 * Each title in titles gets one StudyAttachmentFragment that carries that title under the argument
 * key "study". Selecting a tab moves the pager, and swiping the pager selects the matching tab,
 * while tabLayout shows the indicator only on the selected tab. init does all of this through
 * initFragment.
 */
package com.dallevex.gwfyq.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeView;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.adapter.FragmentAdapter;
import com.dallevex.gwfyq.databinding.FragmentStudyBinding;
import com.dallevex.gwfyq.ui.fragment.Attachment.StudyAttachmentFragment;
import com.ralvidex.basemodule.BaseFragment;
import com.ralvidex.basemodule.BaseViewBindingFragment;

import java.util.ArrayList;
import java.util.List;

public class StudyFragment extends BaseViewBindingFragment<FragmentStudyBinding> {

    private FragmentAdapter tabFragmentAdapter;
    /**
     * Reference reassigned for each page made in initFragment; the pages themselves live in
     * fragments.
     */
    private BaseFragment fragment = new StudyAttachmentFragment();
    private List<BaseFragment> fragments = new ArrayList<>();
    private int isSort = 1;

    /**
     * Tab labels in display order; their count sets how many tabs and pages are built.
     */
    private String[] titles = {"名句","诗文","作者"};

    @Override
    public void init(View root) {

        initFragment();
    }


    private void initFragment() {

        // One page per title, created in the same order, so tab index i and page index i always
        // refer to the same title. A recreated view starts from an empty list.
        fragments.clear();
        for (int i = 0; i < titles.length; i++) {
            fragment = new StudyAttachmentFragment();
            Bundle bundle = new Bundle();
            bundle.putString("study", titles[i]);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        // The adapter is created with this fragment as host and receives the page list.
        tabFragmentAdapter = new FragmentAdapter(this, fragments);
        binding.viewPagerConversion.setAdapter(tabFragmentAdapter);
        // A limit of 3 keeps the pages on either side of the current one, so all three pages stay
        // alive.
        binding.viewPagerConversion.setOffscreenPageLimit(3);
        // The listener is added before the tabs, so the selection that addTab makes for the first
        // tab reaches onTabSelected as well.
        binding.tabLayoutConversion.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabLayout(tab, true);
                binding.viewPagerConversion.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tabLayout(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //添加ViewPager的监听事件
        binding.viewPagerConversion.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Tab and page positions share one index, so the pager position selects the tab
                // directly; that selection runs onTabSelected, which asks for the page already
                // shown.
                binding.tabLayoutConversion.selectTab(binding.tabLayoutConversion.getTabAt(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = binding.tabLayoutConversion.newTab();
            // Each tab uses the tab_layout_study layout, whose item_tv and viewIndicator views
            // tabLayout looks up.
            tab.setCustomView(R.layout.tab_layout_study);
            TextView textView = tab.getCustomView().findViewById(R.id.item_tv);
            textView.setText(titles[i]);
            binding.tabLayoutConversion.addTab(tab);
            // Sets the starting look: indicator visible on the first tab only.
            if (i == 0) {
                tabLayout(binding.tabLayoutConversion.getTabAt(i), true);
            } else {
                tabLayout(binding.tabLayoutConversion.getTabAt(i), false);
            }
        }

    }

    /**
     * 解释：设置Tablayout
     *
     * @param tab
     * @param isSelected
     */
    private void tabLayout(TabLayout.Tab tab, boolean isSelected) {
        TextView tvTab = tab.getCustomView().findViewById(R.id.item_tv);
        ShapeView shapeView = tab.getCustomView().findViewById(R.id.viewIndicator);
        // Both states use the same text color, so only the indicator differs; INVISIBLE keeps its
        // space, so the tab does not shift.
        if (isSelected) {
            tvTab.setTextColor(Color.parseColor("#333333"));
            shapeView.setVisibility(View.VISIBLE);
        } else {
            tvTab.setTextColor(Color.parseColor("#333333"));
            shapeView.setVisibility(View.INVISIBLE);
        }
    }




}
