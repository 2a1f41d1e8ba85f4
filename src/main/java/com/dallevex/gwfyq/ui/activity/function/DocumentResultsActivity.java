/*
 * Shows one text passed in by start under the "translate" extra and lets the user copy it with
 * ivCopy.
 */
package com.dallevex.gwfyq.ui.activity.function;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.Utils.satusbar.StatusBarUtil;
import com.dallevex.gwfyq.databinding.ActivityDocumentResultsBinding;
import com.ralvidex.basemodule.BaseViewBindingActivity;
import com.ralvidex.basemodule.utils.LazyUtils;
import com.ralvidex.basemodule.utils.ToastUtil;

public class DocumentResultsActivity extends BaseViewBindingActivity<ActivityDocumentResultsBinding> {

    public static void start(Context context, String nr) {
        Intent intent = new Intent(context, DocumentResultsActivity.class);
        intent.putExtra("translate", nr);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.btnMainLeft.setOnClickListener(view -> finish());
    }

    @Override
    protected void initView() {
        // A missing extra gives null, which a TextView shows as empty text. The string is shown as
        // is, without HTML parsing.
        binding.tvTranslate.setText(getIntent().getStringExtra("translate"));
    }

    @Override
    protected void initData() {
        binding.ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No label prefix is added here, so the copy equals the passed text, unlike
                // AudioTranslateActivity, where the label is copied too.
                LazyUtils.copy(mContext, binding.tvTranslate.getText().toString());
                ToastUtil.showToast("复制成功");
            }
        });
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        // Returns null instead of a container from the binding.
        return null;
    }
}
