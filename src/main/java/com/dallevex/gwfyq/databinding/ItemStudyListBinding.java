/*
 * View binding for item_study_list, holding the root LinearLayout, the check icon, the content
 * container and the title and content text views. Both inflate overloads delegate to bind. bind
 * looks the four children up in a fixed order and builds the binding only when all are found.
 * Otherwise it throws a NullPointerException that names the first absent id.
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
 * Row binding for item_study_list (a famous-line row). checkBox and contentLayout are used only by
 * the history list.
 */
public final class ItemStudyListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView checkBox;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private ItemStudyListBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkBox,
                                 @NonNull LinearLayout contentLayout, @NonNull TextView tvContent,
                                 @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    /**
     * The return type is narrowed to LinearLayout, so callers can use it as one without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStudyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Supplying parent while not attaching only lets the inflater make layout params that fit that
     * parent for the root. attachToParent true needs a non-null parent, since addView is called on
     * it.
     */
    @NonNull
    public static ItemStudyListBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached and added by hand, so bind always gets the layout root.
        View root = inflater.inflate(R.layout.item_study_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStudyListBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so on a break it holds the id that was missing.
        int id;
        // Lookups search only descendants of rootView and stop at the first id not found.
        missingId: {
            id = R.id.check_box;
            // findChildViewById is generic, so a view with this id that is not an ImageView throws
            // ClassCastException at this assignment instead of producing null.
            ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout.
            return new ItemStudyListBinding((LinearLayout) rootView,
                    checkBox, contentLayout, tvContent, tvTitle);
        }
        // For example, if check_box is found but content_layout is not, the message names
        // content_layout, and tv_content and tv_title are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
