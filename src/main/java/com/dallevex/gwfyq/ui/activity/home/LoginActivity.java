/*
 * Runs a WeChat login once the agreement box is ticked: WxHelp gets the WeChat user,
 * MyHttpRetrofit.wxLogin exchanges it with the server, and exit reports the result. The static
 * iCallback is shared between the start methods and the screen they open. start(Context) clears
 * it; start(Context, ICallback) sets it and adds the haveCallback extra, which init checks. A
 * successful login is reported three ways: a BusMessage on the default EventBus, the callback if
 * one is set, and a RESULT_OK intent carrying the isLogin extra.
 */
package com.dallevex.gwfyq.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.Utils.BusMessage;
import com.dallevex.gwfyq.Utils.satusbar.StatusBarUtil;
import com.dallevex.gwfyq.http.MyHttpRetrofit;
import com.pay.wx.WxHelp;
import com.pay.wx.utils.WxUserInfo;
import com.ralvidex.basemodule.BaseActivity;
import com.ralvidex.basemodule.BaseConstants;
import com.ralvidex.basemodule.mode.LoginBean;
import com.ralvidex.basemodule.request.BaseObserver;
import com.ralvidex.basemodule.utils.LogUtils;
import com.ralvidex.basemodule.utils.SharedPrefUtil;
import com.ralvidex.basemodule.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    /**
     * Static so that start can hand the callback to the instance it launches. exit clears it after
     * calling it, so it fires at most once.
     */
    private static ICallback iCallback;
    private LinearLayoutCompat bannerBox;

    public static void start(Context context) {
        iCallback = null;
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void start(Context context, ICallback callback) {
        iCallback = callback;
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("haveCallback", true);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        // Without the extra, any callback left over from an earlier start is dropped and is never
        // called for this login.
        if (!getIntent().getBooleanExtra("haveCallback", false)) {
            iCallback = null;
        }

        ImageView btnLeft = findViewById(R.id.btn_main_left);
        View tvBtnLogin = findViewById(R.id.tvBtnLogin);
        View tvYhxy = findViewById(R.id.tvYhxy);
        View tvYszc = findViewById(R.id.tvYszc);
        CheckBox cbAgree = findViewById(R.id.cbAgree);
        tvYhxy.setOnClickListener(v -> YhxyWebShowActivity.start(LoginActivity.this, "用户协议", BaseConstants.getYHXY()));
        tvYszc.setOnClickListener(v -> YhxyWebShowActivity.start(LoginActivity.this, "隐私政策", BaseConstants.getYSZC()));
        btnLeft.setOnClickListener(v -> finish());
        // The box starts unticked on every launch, so consent has to be given again each time.
        cbAgree.setChecked(false);
        tvBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbAgree.isChecked()) {
                    // Consent is saved before the login attempt, whether or not the login then
                    // succeeds.
                    SharedPrefUtil.saveBoolean("isAgreement", true);
                    wxLogin();
                } else {
                    ToastUtil.showToast("请先勾选同意《用户协议》和《隐私政策》");
                }
            }
        });
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        // Looks the view up on each call and keeps it in bannerBox.
        bannerBox = findViewById(R.id.bannerBox);
        return bannerBox;
    }

    @Override
    protected void initView() {
        // WxHelp.init needs the WeChat info from the base settings, so it is skipped while those
        // settings are not loaded.
        if (BaseConstants.getBaseSetInfo() != null) {
            WxHelp.init(this, BaseConstants.getBaseSetInfo().getPayInfo().getWxInfo());
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * 微信登录
     */
    private void wxLogin() {
        // Covers only the WeChat step. On success, login shows its own loading text for the server
        // step. On failure the view is hidden here.
        showLoadView("正在登录...");
        WxHelp.wxLogin(LoginActivity.this, new WxHelp.LoginListener() {
            @Override
            public void loginResultSuccess(WxUserInfo wxUserInfo) {
                LogUtils.showLog("微信登录 ");
                login(wxUserInfo);
            }

            @Override
            public void loginResultFail(String msg) {
                ToastUtil.showToast("登录失败");
                hideLoadView();
            }
        });

    }

    private void login(WxUserInfo wxUserInfo) {
        // hideLoadView runs in onFailure and again in onComplete. On success, exit finishes the
        // screen.
        showLoadView("登录中...");
        MyHttpRetrofit.wxLogin(wxUserInfo, new BaseObserver<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                SharedPrefUtil.saveLoginInfo(loginBean);
                // Only the toast differs for VIP accounts; both paths save the login info and exit
                // with success.
                if (loginBean.isVip()) {
                    ToastUtil.showToast("尊敬的VIP会员，欢迎回来");
                } else {
                    ToastUtil.showToast("登录成功");
                }
                exit(true);
            }

            @Override
            public void onFailure(int code, Throwable throwable) {
                ToastUtil.showToast("登录失败, 请重试");
                hideLoadView();
            }

            @Override
            public void onComplete(boolean success) {
                hideLoadView();
            }
        });
    }

    /**
     * In the shown code this is only called with true, so the isLogin extra and the callback
     * always report success. The callback is cleared after use so a later login cannot reach a
     * stale listener.
     */
    private void exit(boolean isLogin) {
        if (isLogin) {
            EventBus.getDefault().post(new BusMessage(BusMessage.CODE_LOGIN, "登录成功"));
        }
        if (iCallback != null) {
            iCallback.loginResult(isLogin);
            iCallback = null;
        }
        Intent intent = new Intent();
        intent.putExtra("isLogin", isLogin);
        setResult(RESULT_OK, intent);
        finish();
    }

    public interface ICallback {
        void loginResult(boolean isLogin);
    }
}
