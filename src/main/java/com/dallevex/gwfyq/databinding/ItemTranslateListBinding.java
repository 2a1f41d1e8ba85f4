/*
 * View binding for item_translate_list: it wraps the root LinearLayout, the check icon, the
 * content container and the two text views tv1 and tv2. inflate always ends in bind. bind finds
 * the children in the order check_box, content_layout, tv_1, tv_2. It returns a fully populated
 * binding or throws a NullPointerException naming the first id that is absent.
 */
package com.dallevex.gwfyq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevex.gwfyq.R;

/**
 * Row binding for item_translate_list: the original text (tv1) and its translation (tv2) of one
 * translation history entry, with the check icon of edit mode.
 */
public final class ItemTranslateListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView checkBox;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    /**
     * The field names tv1 and tv2 correspond to the layout ids tv_1 and tv_2.
     */
    private ItemTranslateListBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkBox,
                                     @NonNull LinearLayout contentLayout, @NonNull TextView tv1,
                                     @NonNull TextView tv2) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTranslateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a non-null parent and no attaching, the parent only sets up the root's layout params.
     * attachToParent true needs a non-null parent, because addView is called on it.
     */
    @NonNull
    public static ItemTranslateListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached and added by hand, so bind always gets the layout root.
        View root = inflater.inflate(R.layout.item_translate_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTranslateListBinding bind(@NonNull View rootView) {
        // Each step sets id before searching, so a break leaves id pointing at the missing view.
        int id;
        // Lookups search only descendants of rootView and stop at the first id not found.
        missingId: {
            id = R.id.check_box;
            // A view with this id that is not an ImageView makes the generic assignment throw
            // ClassCastException rather than reach the null check.
            ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout.
            return new ItemTranslateListBinding((LinearLayout) rootView,
                    checkBox, contentLayout, tv1, tv2);
        }
        // For example, if check_box, content_layout and tv_1 are present but tv_2 is not, the
        // message gives tv_2's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
