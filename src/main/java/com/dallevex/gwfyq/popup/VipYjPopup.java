/*
 * Popup that inflates popup_vip_yj; its only wired control, btSubmit, just closes it, and it
 * offers the caller no callback for that tap.
 */
package com.dallevex.gwfyq.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.databinding.PopupVipYjBinding;

import razerdp.basepopup.BasePopupWindow;

public class VipYjPopup extends BasePopupWindow {
    PopupVipYjBinding binding;

    public VipYjPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_vip_yj);
    }

    @Override
    public void onViewCreated(@NonNull View contentview) {
        binding = PopupVipYjBinding.bind(contentview);
        binding.btSubmit.setOnClickListener(view -> dismiss());
    }
}
