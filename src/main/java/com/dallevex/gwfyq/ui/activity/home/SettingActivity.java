/*
 * Settings screen with a sign-out button, an account-deletion button and an on/off switch kept in
 * the private "adSet" preferences file. init sets up the preferences object and the account
 * buttons, initView adds the switch's click handling, and initData loads the stored switch state.
 * Both account actions end the same way: they hide both buttons and clear the stored login with
 * SharedPrefUtil.outLogin.
 */
package com.dallevex.gwfyq.ui.activity.home;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.Utils.Dialog.DialogToolClass;
import com.dallevex.gwfyq.Utils.satusbar.StatusBarUtil;
import com.dallevex.gwfyq.databinding.ActivitySettingBinding;
import com.dallevex.gwfyq.http.MyHttpRetrofit;
import com.ralvidex.basemodule.BaseViewBindingActivity;
import com.ralvidex.basemodule.request.BaseObserver;
import com.ralvidex.basemodule.utils.SharedPrefUtil;
import com.ralvidex.basemodule.utils.ToastUtil;

public class SettingActivity extends BaseViewBindingActivity<ActivitySettingBinding> {

    /**
     * Assigned in init, so the switch listener and initData both need init to have run first.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Current state of the switch. initData loads it, and each accepted click flips it.
     */
    boolean adSet;

    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.btnMainLeft.setOnClickListener(v -> finish());
        //获取SharedPreferences对象
        sharedPreferences = getSharedPreferences("adSet", MODE_PRIVATE);

        //获取 是否支付 开关
        if (SharedPrefUtil.getBoolean("paySwitch", true)) {
            if (SharedPrefUtil.getLoginInfo().isLogin()) {
                binding.btLoginOut.setVisibility(View.VISIBLE);
                binding.btTcLogin.setVisibility(View.VISIBLE);
            } else {
                binding.btLoginOut.setVisibility(View.GONE);
                binding.btTcLogin.setVisibility(View.GONE);
            }
        } else {
            binding.btLoginOut.setVisibility(View.GONE);
            binding.btTcLogin.setVisibility(View.GONE);
        }

        binding.btTcLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Signing out is local only: once the dialog is confirmed, the buttons are hidden
                // and the stored login is cleared without a server call.
                DialogToolClass.SignOutDialog(SettingActivity.this, new DialogToolClass.onDeleteDialogClickListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onAgree() {
                        binding.btLoginOut.setVisibility(View.GONE);
                        binding.btTcLogin.setVisibility(View.GONE);
                        SharedPrefUtil.outLogin();
                    }
                });
            }
        });
        binding.btLoginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The deletion dialog calls accountDel, which asks the server with deleteUser. The
                // local login is cleared only after the server reports success; on failure the
                // throwable's message is shown and the buttons stay.
                new YhxyAccountDelDialog(SettingActivity.this, new YhxyAccountDelDialog.IAccountDelCallback() {
                    @Override
                    public void accountDel() {
                        MyHttpRetrofit.deleteUser(new BaseObserver<Object>() {
                            @Override
                            public void onSuccess(Object result) {
                                binding.btLoginOut.setVisibility(View.GONE);
                                binding.btTcLogin.setVisibility(View.GONE);
                                SharedPrefUtil.outLogin();
                            }

                            @Override
                            public void onFailure(int code, Throwable throwable) {
                                ToastUtil.showToast(throwable.getMessage());
                            }

                            @Override
                            public void onComplete(boolean success) {

                            }

                        });
                    }
                }).show();
            }
        });

    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        // Supplies no container, so this screen has no banner box.
        return null;
    }

    @Override
    protected void initView() {
        binding.ivGxhSwitch.setOnClickListener(new View.OnClickListener() {
            // Time of the last accepted click. It starts at 0, so the first click always passes
            // the check.
            long time = 0;

            @Override
            public void onClick(View view) {
                long currentTime = System.currentTimeMillis();
                // Clicks less than 1000 ms apart are ignored. For example, with clicks at t, t+600
                // and t+1200 ms, the one at t+600 is dropped and the one at t+1200 is accepted.
                if (currentTime - time > 1000) {
                    time = currentTime;
                    adSet = !adSet;
                    // Saved right away with apply, and the icon is switched to translate_kai or
                    // translate_guan to match.
                    sharedPreferences.edit().putBoolean("switchStyle", adSet).apply();
                    if (adSet) {
                        binding.ivGxhSwitch.setImageResource(R.mipmap.translate_kai);
                    } else {
                        binding.ivGxhSwitch.setImageResource(R.mipmap.translate_guan);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        //读取开关状态并更新图标
        adSet = sharedPreferences.getBoolean("switchStyle", true);
        if (adSet) {
            binding.ivGxhSwitch.setImageResource(R.mipmap.translate_kai);
        } else {
            binding.ivGxhSwitch.setImageResource(R.mipmap.translate_guan);
        }
    }

}
