/*
 * Popup asking whether to renew, with two buttons that each dismiss it first and then call one
 * abstract hook: btDimiss calls vipDismiss and btSubmit calls xf.
 */
package com.dallevex.gwfyq.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.databinding.PopupVipXfBinding;

import razerdp.basepopup.BasePopupWindow;

public abstract class VipXfPopup extends BasePopupWindow {
    PopupVipXfBinding binding;

    public VipXfPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_vip_xf);
    }

    @Override
    public void onViewCreated(@NonNull View contentview) {
        binding = PopupVipXfBinding.bind(contentview);
        binding.btDimiss.setOnClickListener(view -> {
            dismiss();
            vipDismiss();
        });
        // The prompt text is set in code each time the view is created, replacing whatever the
        // layout holds.
        binding.tvContent.setText("您已开通会员，是否继续续订？");
        binding.btSubmit.setOnClickListener(view -> {
            dismiss();
            xf();
        });
    }

    public abstract void xf();

    public abstract void vipDismiss();
}
