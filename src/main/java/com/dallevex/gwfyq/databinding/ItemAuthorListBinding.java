/*
 * Binds the item_author_list row layout to typed fields: a check image, a shaped content
 * container, a rounded author image and two text views. inflate builds the row and hands it to
 * bind, which resolves the five ids in order and builds the binding only when all are present. The
 * first absent id is reported in a NullPointerException.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.Utils.view.Rounded.RoundedImageView;

public final class ItemAuthorListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a plain ImageView, not a CheckBox, matching the type bind looks it up as.
     */
    @NonNull
    public final ImageView checkBox;

    @NonNull
    public final ShapeLinearLayout contentLayout;

    /**
     * RoundedImageView is the project's own class under Utils.view.Rounded, not a platform widget.
     */
    @NonNull
    public final RoundedImageView ivAuthor;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Every argument has already passed a null check in bind, which is the only caller.
     */
    private ItemAuthorListBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkBox,
                                  @NonNull ShapeLinearLayout contentLayout,
                                  @NonNull RoundedImageView ivAuthor, @NonNull TextView tvContent,
                                  @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.ivAuthor = ivAuthor;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAuthorListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAuthorListBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent only decides whether addView runs after inflation. Inflation itself never
        // attaches, so the same root is bound either way.
        View root = inflater.inflate(R.layout.item_author_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAuthorListBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives the chain of lookups one exit path: a null result breaks to the
        // error code below, while success returns from inside the block and never reaches it. If
        // check_box and iv_author are both missing, only check_box is reported.
        missingId: {
            id = R.id.check_box;
            ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ShapeLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.iv_author;
            RoundedImageView ivAuthor = ViewBindings.findChildViewById(rootView, id);
            if (ivAuthor == null) {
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

            return new ItemAuthorListBinding((LinearLayout) rootView, checkBox, contentLayout,
                    ivAuthor, tvContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
