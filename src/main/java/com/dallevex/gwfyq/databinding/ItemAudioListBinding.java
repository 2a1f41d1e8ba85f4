/*
 * Binds one row of the item_audio_list layout, a LinearLayout root holding a delete image and two
 * text views, to typed fields. Callers either inflate the row, which ends in bind, or pass an
 * existing root straight to bind.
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

public final class ItemAudioListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvTitle;

    private ItemAudioListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
                                 @NonNull TextView tvAuthor, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.tvAuthor = tvAuthor;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAudioListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAudioListBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_audio_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAudioListBinding bind(@NonNull View rootView) {
        int id;
        // The three ids are looked up in the order iv_delete, tv_author, tv_title. Each assignment
        // to id comes before its lookup, so a break leaves the id of the first missing view for
        // the error message.
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.tv_author;
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting to LinearLayout assumes the layout's root is one, and any other root type
            // throws ClassCastException here.
            return new ItemAudioListBinding((LinearLayout) rootView, ivDelete, tvAuthor, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name, for example ending in id/tv_author when only the
        // author text view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
