/*
 * Shows a failure screen: the back button closes it, and the restart button opens SoundActivity
 * and then closes this screen.
 */
package com.dallevex.gwfyq.ui.activity.function;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.Utils.satusbar.StatusBarUtil;
import com.dallevex.gwfyq.databinding.ActivityFailBinding;
import com.ralvidex.basemodule.BaseViewBindingActivity;

public class FailActivity extends BaseViewBindingActivity<ActivityFailBinding>  {


    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.btnMainLeft.setOnClickListener(view -> {
            finish();
        });


    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        // bannerBox from the layout is returned as this screen's banner ad container.
        return binding.bannerBox;
    }

    @Override
    protected void initView() {
        binding.ivRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, SoundActivity.class));
                // Finishing after starting SoundActivity removes this screen from the back stack,
                // so going back from SoundActivity does not land here again.
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

}
