/*
 * Provides the shared skeleton for the app's screens. onCreate stores the activity as both
 * mActivity and mContext, and lets initContentView attach the layout. Only then does it call the
 * three abstract setup hooks, so they can already look up views. Back handling counts presses
 * against a configurable threshold inside a 2 s window. One loading Dialog is created lazily and
 * reused for the life of the screen, and fragments reach it through showLoadView and hideLoadView.
 * EventBus unregistration happens before the framework's own teardown.
 */
package com.ralvidex.basemodule;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.gwfyq.R;
import com.ralvidex.basemodule.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every screen. onCreate sets the content view, then runs init(), initView() and
 * initData() in that order. Also offers the status bar helpers, "press back again to exit" and a
 * loading dialog. A screen that registered with EventBus is unregistered when it is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Back presses within this window count towards setBackToExit.
     */
    private static final long BACK_TO_EXIT_WINDOW_MS = 2000;

    /**
     * Both fields point at this activity, mirroring the fields of BaseFragment, so subclasses can
     * use them where a FragmentActivity or Context is expected.
     */
    protected FragmentActivity mActivity;
    protected Context mContext;

    /**
     * Created on the first showLoadView call and kept afterwards, so later calls reuse one dialog
     * instead of stacking new ones.
     */
    private Dialog loadingDialog;
    /**
     * Threshold set by setBackToExit; the default 0 means back behaves normally.
     */
    private int backToExitCount;
    /**
     * Presses counted in the current series; reset when the threshold is reached, when a new
     * series starts or when setBackToExit is called.
     */
    private int backPressCount;
    /**
     * elapsedRealtime of the first press in the current series, the start of the window.
     */
    private long firstBackPressTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        // Overridable so BaseViewBindingActivity can install its binding root here; the hooks
        // below rely on the content view already being set.
        initContentView();
        init();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Only objects that registered themselves are unregistered; the check keeps screens that
        // never subscribe out of the call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Sets the content view from getContentView(). The binding base replaces this with its
     * binding root.
     */
    protected void initContentView() {
        setContentView(getContentView());
    }

    /**
     * Layout id of the screen.
     */
    public abstract int getContentView();

    /**
     * First step after the content view is set.
     */
    public abstract void init();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Banner container of the screen, or null. There is no ad SDK in this build, so the base does
     * nothing with it.
     */
    public abstract LinearLayoutCompat getBannerAdBox();

    /**
     * Colours the status bar with a colour resource.
     */
    public void setStatusBarColor(@ColorRes int colorRes) {
        Window window = getWindow();
        // Translucent status is cleared and system-bar drawing enabled so the window paints the
        // colour set below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    /**
     * true: dark status bar text and icons (light status bar); false: light text.
     */
    public void setStatusBarTextColor(boolean dark) {
        // The light-status-bar flag exists only from API 23 (M); on older versions the call does
        // nothing and the text colour stays as the theme sets it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = getWindow().getDecorView();
        // Starts from the current flags so other system UI flags already set are kept; only the
        // light-status-bar bit is toggled.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Back must be pressed n times within 2 s to leave the screen; 0 or 1 keeps the normal back.
     */
    public void setBackToExit(int n) {
        backToExitCount = n;
        backPressCount = 0;
    }

    @Override
    public void onBackPressed() {
        // With 0 or 1 the screen leaves on the first press, as normal.
        if (backToExitCount <= 1) {
            super.onBackPressed();
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // A series restarts when none is running or more than BACK_TO_EXIT_WINDOW_MS passed since
        // its first press. With n = 2, presses at 0 ms and 1500 ms finish the screen, while a
        // second press at 2500 ms starts a new series and only shows the toast.
        if (backPressCount == 0 || now - firstBackPressTime > BACK_TO_EXIT_WINDOW_MS) {
            // A new series of presses starts.
            backPressCount = 0;
            firstBackPressTime = now;
        }
        backPressCount++;
        // Reaching the threshold closes the screen with finish() rather than
        // super.onBackPressed(), and the count starts over.
        if (backPressCount >= backToExitCount) {
            backPressCount = 0;
            finish();
        } else {
            // Every press short of the threshold shows the same toast, also when more than two
            // presses are required.
            ToastUtil.showToast("再按一次退出");
        }
    }

    public void showLoadView() {
        showLoadView("加载中...");
    }

    /**
     * Shows the non-cancelable loading dialog with a message, or updates the message when it is
     * already showing.
     */
    public void showLoadView(String message) {
        // Built once with a fixed style and layout; not cancelable, so back cannot dismiss it
        // while work runs.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.DialogStyle);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCancelable(false);
        }
        // The message is set on every call, so calling again while the dialog shows only replaces
        // the text; the layout must contain tv_loading or setText throws NullPointerException.
        TextView tvLoading = loadingDialog.findViewById(R.id.tv_loading);
        tvLoading.setText(message);
        loadingDialog.show();
    }

    /**
     * Hides the loading dialog; safe to call more than once.
     */
    public void hideLoadView() {
        // Nothing to dismiss when the dialog was never shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
