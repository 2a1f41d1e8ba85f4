/*
 * Shows the about screen with a transparent status bar and StatusBarUtil's dark status-bar theme
 * turned on. The back button closes it. Two entries open YhxyWebShowActivity, titled 用户协议 (user
 * agreement) and 隐私政策 (privacy policy), with the values from BaseConstants.getYHXY and getYSZC.
 */
package com.dallevex.gwfyq.ui.activity.home;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.Utils.satusbar.StatusBarUtil;
import com.dallevex.gwfyq.databinding.ActivityAboutBinding;
import com.ralvidex.basemodule.BaseConstants;
import com.ralvidex.basemodule.BaseViewBindingActivity;

public class AboutActivity extends BaseViewBindingActivity<ActivityAboutBinding> {

    @Override
    protected void initData() {

    }

    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.btnMainLeft.setOnClickListener(v -> finish());
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        // Gives the base class the container that a banner ad goes into.
        return binding.bannerBox;
    }

    @Override
    protected void initView() {
        binding.userAgreement.setOnClickListener(v -> YhxyWebShowActivity.start(mActivity, "用户协议", BaseConstants.getYHXY()));
        binding.privacyPolicy.setOnClickListener(v -> YhxyWebShowActivity.start(mActivity, "隐私政策", BaseConstants.getYSZC()));
    }
}
