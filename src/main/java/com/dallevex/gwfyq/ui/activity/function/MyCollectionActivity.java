/*
 * Shows the user's collections as swipeable pages, one CollectionAttachmentFragment per entry in
 * titles, each given its title under a "collection" argument. A TabLayout and a ViewPager2 are
 * kept in step by two listeners: picking a tab moves the pager, and settling on a page selects its
 * tab. Each tab has a custom view whose indicator is visible only while that tab is selected. The
 * Select and Cancel buttons reach the pages by posting sticky SelectEvent and CancelEvent messages
 * on EventBus rather than by calling the fragments.
 */
package com.dallevex.gwfyq.ui.activity.function;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeView;
import com.dallevex.gwfyq.Event.CancelEvent;
import com.dallevex.gwfyq.Event.SelectEvent;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.Utils.Dialog.DialogToolClass;
import com.dallevex.gwfyq.Utils.satusbar.StatusBarUtil;
import com.dallevex.gwfyq.adapter.FragmentAdapter;
import com.dallevex.gwfyq.databinding.ActivityMyCollectionBinding;
import com.dallevex.gwfyq.ui.fragment.Attachment.CollectionAttachmentFragment;
import com.ralvidex.basemodule.BaseFragment;
import com.ralvidex.basemodule.BaseViewBindingActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCollectionActivity extends BaseViewBindingActivity<ActivityMyCollectionBinding> {

    /**
     * Reused in initFragment, where each pass replaces it with a new fragment before adding it to
     * fragments.
     */
    private BaseFragment fragment = new CollectionAttachmentFragment();
    /**
     * Pages in tab order; index i here matches titles[i] and tab i.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private FragmentAdapter tabFragmentAdapter;
    private int isSort = 1; //排序

    /**
     * Sets both the tab order and the page order, and its length decides how many fragments and
     * tabs are made.
     */
    private String[] titles = {"翻译","名句","诗文","作者","诗朗诵"};

    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.btnMainLeft.setOnClickListener(view -> finish());
        // Runs before the tab listener below is added, so the automatic selection of the first tab
        // as it is added fires no callback; initFragment styles that tab itself instead.
        initFragment();

        binding.tabLayoutConversion.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabLayout(tab,true);
                // Moves the pager to the tapped tab; tab positions and page positions line up
                // because both come from the same titles loop.
                binding.viewPagerConversion.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tabLayout(tab,false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.viewPagerConversion.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Selecting an already selected tab only reaches onTabReselected, which does
                // nothing, and setCurrentItem on the current page changes nothing, so the two
                // listeners do not keep calling each other.
                binding.tabLayoutConversion.selectTab(binding.tabLayoutConversion.getTabAt(position));
            }
            @Override
            public void onPageScrollStateChanged(int state) {}
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
        });
    }

    @Override
    protected void initView() {
        binding.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps Select for Cancel; because the event is sticky, a subscriber that
                // registers later still receives the latest SelectEvent.
                binding.tvSelect.setVisibility(View.GONE);
                binding.tvCancel.setVisibility(View.VISIBLE);
                EventBus.getDefault().postSticky(new SelectEvent());
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both dialog outcomes restore the Select button; only the boolean in CancelEvent
                // differs, true when the user agrees and false when they cancel.
                DialogToolClass.deleteDialog(mActivity, new DialogToolClass.onDeleteDialogClickListener() {
                    @Override
                    public void onAgree() {
                        binding.tvSelect.setVisibility(View.VISIBLE);
                        binding.tvCancel.setVisibility(View.GONE);
                        EventBus.getDefault().postSticky(new CancelEvent(true));
                    }

                    @Override
                    public void onCancel() {
                        binding.tvSelect.setVisibility(View.VISIBLE);
                        binding.tvCancel.setVisibility(View.GONE);
                        EventBus.getDefault().postSticky(new CancelEvent(false));
                    }
                });

            }
        });
    }

    @Override
    protected void initData() {

    }

    private void initFragment(){

        for (int i = 0; i < titles.length; i++) {
            // Each title gets its own fragment with a fresh Bundle, so for i = 1 that page
            // receives titles[1] as its "collection" argument.
            fragment = new CollectionAttachmentFragment();
            Bundle bundle = new Bundle();
            bundle.putString("collection",titles[i]);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        tabFragmentAdapter = new FragmentAdapter(mActivity,fragments);
        binding.viewPagerConversion.setAdapter(tabFragmentAdapter);
        // Keeps up to three pages on each side of the current one created; from the first page,
        // pages 1 to 3 stay alive.
        binding.viewPagerConversion.setOffscreenPageLimit(3);

        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = binding.tabLayoutConversion.newTab();
            // The custom layout must contain item_tv and viewIndicator, which tabLayout looks up
            // on every call.
            tab.setCustomView(R.layout.tab_collection_layout);
            TextView itemTv = tab.getCustomView().findViewById(R.id.item_tv);
            itemTv.setText(titles[i]);
            binding.tabLayoutConversion.addTab(tab);
            // Marks only tab 0 as selected, matching the first page the pager shows.
            tabLayout(binding.tabLayoutConversion.getTabAt(i), i == 0);
        }
    }

    /**
     * Requires a tab built with the custom view above. INVISIBLE rather than GONE keeps the
     * indicator's space, so tab sizes stay the same as the selection moves.
     */
    private void tabLayout(TabLayout.Tab tab,boolean isChecked){
        TextView itemTv = tab.getCustomView().findViewById(R.id.item_tv);
        ShapeView viewIndicator = tab.getCustomView().findViewById(R.id.viewIndicator);
        if(isChecked){
            itemTv.setTextColor(Color.parseColor("#333333"));
            viewIndicator.setVisibility(View.VISIBLE);
        }else{
            itemTv.setTextColor(Color.parseColor("#333333"));
            viewIndicator.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return null;
    }
}
