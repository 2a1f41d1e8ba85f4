/*
 * Holds typed references to the views of the popup_vip_yj layout: its LinearLayout root and the
 * btSubmit TextView. A caller gets an instance from inflate, which inflates the layout and may add
 * it to a parent, or from bind on a view that is already inflated. Both paths end in bind, which
 * looks up btSubmit and throws when it is absent.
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
 * Binding for popup_vip_yj. The only child it holds is the submit button.
 */
public final class PopupVipYjBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btSubmit;

    private PopupVipYjBinding(@NonNull LinearLayout rootView, @NonNull TextView btSubmit) {
        this.rootView = rootView;
        this.btSubmit = btSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupVipYjBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from the XML and stays detached, so the
        // caller must add it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupVipYjBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached and added by hand, so bind always gets the layout root.
        View root = inflater.inflate(R.layout.popup_vip_yj, parent, false);
        if (attachToParent) {
            // The parent was passed to inflate, so the root already carries layout params built by
            // that parent, and addView keeps them.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupVipYjBinding bind(@NonNull View rootView) {
        int id;
        // Lookups search only descendants of rootView and stop at the first id not found.
        missingId: {
            id = R.id.bt_submit;
            // findChildViewById returns null when no descendant has the id, and the labelled block
            // then jumps to the error below.
            TextView btSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btSubmit == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout.
            return new PopupVipYjBinding((LinearLayout) rootView, btSubmit);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
