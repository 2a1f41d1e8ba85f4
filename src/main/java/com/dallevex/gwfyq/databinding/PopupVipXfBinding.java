/*
 * View binding for popup_vip_xf: it holds the root LinearLayout and three text views, the message
 * and the btDimiss and btSubmit buttons. inflate always ends in bind. bind looks up bt_dimiss,
 * bt_submit and tv_content in that order and builds the binding only when all three exist. The
 * first absent id is reported in a NullPointerException.
 */
package com.dallevex.gwfyq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevex.gwfyq.R;

/**
 * Binding for popup_vip_xf: a message with a dismiss and a submit button.
 */
public final class PopupVipXfBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btDimiss;

    @NonNull
    public final TextView btSubmit;

    @NonNull
    public final TextView tvContent;

    /**
     * The field name btDimiss follows the layout id bt_dimiss as it stands.
     */
    private PopupVipXfBinding(@NonNull LinearLayout rootView, @NonNull TextView btDimiss,
                              @NonNull TextView btSubmit, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.btDimiss = btDimiss;
        this.btSubmit = btSubmit;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupVipXfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent without attaching only gives the root layout params that fit that parent.
     * attachToParent true needs a non-null parent, since addView is called on it.
     */
    @NonNull
    public static PopupVipXfBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached and added by hand, so bind always gets the layout root.
        View root = inflater.inflate(R.layout.popup_vip_xf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupVipXfBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a break it names the missing view.
        int id;
        // Lookups search only descendants of rootView and stop at the first id not found.
        missingId: {
            id = R.id.bt_dimiss;
            // If the view with this id is not a TextView, the generic assignment throws
            // ClassCastException before the null check.
            TextView btDimiss = ViewBindings.findChildViewById(rootView, id);
            if (btDimiss == null) {
                break missingId;
            }

            id = R.id.bt_submit;
            TextView btSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btSubmit == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout.
            return new PopupVipXfBinding((LinearLayout) rootView, btDimiss, btSubmit, tvContent);
        }
        // For example, if bt_dimiss exists but bt_submit does not, the message names bt_submit,
        // and tv_content is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
