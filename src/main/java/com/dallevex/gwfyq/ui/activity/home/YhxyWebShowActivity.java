/*
 * Shows a web page in an activity with a title bar and a back button. start packs a title and a
 * URL into the launching intent; init puts the title into the header, and getUrl returns the URL
 * to the base web view class, together with the layout and the view ids it supplies.
 */
package com.dallevex.gwfyq.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.Utils.satusbar.StatusBarUtil;
import com.ralvidex.basemodule.BaseWebViewActivity;

public class YhxyWebShowActivity extends BaseWebViewActivity {

    /**
     * The "title" and "url" extra keys must match the ones read back in init and getUrl.
     */
    public static void start(Context context, String title, String webUrl) {
        Intent intent = new Intent(context, YhxyWebShowActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", webUrl);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.yhxy_dialog_web;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    @Override
    public void init() {
        // The base class's init runs before the header is set up here.
        super.init();
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        TextView tvTitle = findViewById(R.id.tvTitle);
        View btnBack = findViewById(R.id.imgBtnBack);
        btnBack.setOnClickListener(v -> onBackPressed());
        tvTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public int getProgressBarId() {
        return R.id.progressBar;
    }

    @Override
    public int getWebViewId() {
        return R.id.webView;
    }

    @Override
    public String getUrl() {
        // Returns null if the activity was started without a "url" extra, for example not through
        // start.
        return getIntent().getStringExtra("url");
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return null;
    }
}
