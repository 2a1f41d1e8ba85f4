/*
 * Decides at launch, from the saved isAgreement flag, whether the agreement dialog is needed, then
 * fetches the server configuration before moving on. The dialog text carries two clickable spans
 * that open the agreement pages in YhxyWebShowActivity. Agreeing saves the flag and continues;
 * refusing finishes the activity. getConfig stores the configuration when it arrives and opens
 * MainActivity whether or not it does.
 */
package com.dallevex.gwfyq.ui.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.Utils.AppConstant;
import com.dallevex.gwfyq.Utils.satusbar.StatusBarUtil;
import com.dallevex.gwfyq.databinding.ActivitySplashBinding;
import com.dallevex.gwfyq.databinding.DialogUserLayout1Binding;
import com.dallevex.gwfyq.http.MyHttpRetrofit;
import com.ralvidex.basemodule.BaseConstants;
import com.ralvidex.basemodule.BaseViewBindingActivity;
import com.ralvidex.basemodule.mode.BaseSetInfo;
import com.ralvidex.basemodule.request.BaseObserver;
import com.ralvidex.basemodule.utils.SharedPrefUtil;

/**
 * The launcher. Until "isAgreement" is saved it asks for the user agreement and the privacy
 * policy (refusing closes the app); then it loads the server config and opens MainActivity.
 */
public class SplashActivity extends BaseViewBindingActivity<ActivitySplashBinding> {

    private static final String YHXY = "《用户协议》";
    private static final String YSZC = "《隐私政策》";

    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The flag is false until the user agrees, so the first launch always shows the dialog.
        if (SharedPrefUtil.getBoolean("isAgreement")) {
            getConfig();
        } else {
            showAgreementDialog();
        }
    }

    private void showAgreementDialog() {
        Dialog dialog = new Dialog(this, R.style.DialogStyle);
        DialogUserLayout1Binding dialogBinding = DialogUserLayout1Binding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        // Neither back nor an outside tap closes it, so the user must choose one of the two
        // buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        String content = "欢迎使用！我们非常重视您的个人信息和隐私保护。在使用前，请您仔细阅读" + YHXY + "和" + YSZC
                + "，了解我们如何收集、使用和保护您的信息。点击“同意”即表示您已阅读并同意上述协议的全部内容。";
        SpannableString text = new SpannableString(content);
        // Span positions come from indexOf on the assembled text. A change of wording keeps the
        // links on the titles as long as each title appears in the text, and only the first
        // occurrence is linked.
        addLink(text, content.indexOf(YHXY), YHXY, "用户协议", BaseConstants.getYHXY());
        addLink(text, content.indexOf(YSZC), YSZC, "隐私政策", BaseConstants.getYSZC());
        dialogBinding.tvContent.setText(text);
        // LinkMovementMethod routes touches to the ClickableSpans; without it the links do not
        // react. The transparent highlight hides the background shown on tap.
        dialogBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        dialogBinding.tvContent.setHighlightColor(Color.TRANSPARENT);

        dialogBinding.tvUserAgree.setOnClickListener(v -> {
            // The flag is saved before leaving, so later launches skip the dialog even if the
            // config request fails.
            SharedPrefUtil.saveBoolean("isAgreement", true);
            dialog.dismiss();
            getConfig();
        });
        dialogBinding.tvUserCancel.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }

    // The links open the pages the same way LoginActivity does.
    private void addLink(SpannableString text, int start, String link, String title, String url) {
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                YhxyWebShowActivity.start(SplashActivity.this, title, url);
            }
        }, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void getConfig() {
        MyHttpRetrofit.getConfigAll(new BaseObserver<BaseSetInfo>() {
            @Override
            public void onSuccess(BaseSetInfo result) {
                BaseConstants.initBaseSetInfo(result);
                // The update info is kept separately from BaseConstants, in
                // AppConstant.upDataInfo.
                AppConstant.upDataInfo = result.getUpDataInfo();
                openMain();
            }

            @Override
            public void onFailure(int code, Throwable e) {
                // Without the config the defaults of BaseConstants stand.
                openMain();
            }
        });
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash from the back stack, so back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return null;
    }
}
