/*
 * Binds the item_history_recitation_list row layout to typed fields: a check image, a shaped
 * relative container, a head image, and author and title text views. inflate builds the row and
 * passes it to bind, which resolves the five ids in order and builds the binding only once each is
 * found. Otherwise it throws a NullPointerException naming the first missing id.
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

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.dallevex.gwfyq.R;

public final class ItemHistoryRecitationListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView checkBox;

    /**
     * Declared as ShapeRelativeLayout, whereas the author list binding types its content_layout as
     * ShapeLinearLayout, so the same id maps to different view types per layout.
     */
    @NonNull
    public final ShapeRelativeLayout contentLayout;

    /**
     * A plain ImageView here, unlike the RoundedImageView bound for iv_head in the collection row.
     */
    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only place that creates instances.
     */
    private ItemHistoryRecitationListBinding(@NonNull LinearLayout rootView,
                                             @NonNull ImageView checkBox,
                                             @NonNull ShapeRelativeLayout contentLayout,
                                             @NonNull ImageView ivHead, @NonNull TextView tvAuthor,
                                             @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.ivHead = ivHead;
        this.tvAuthor = tvAuthor;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistoryRecitationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryRecitationListBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The parent, if any, provides layout parameters, but the root is not attached during
        // inflation. Attaching happens only in the branch below.
        View root = inflater.inflate(R.layout.item_history_recitation_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryRecitationListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go check_box, content_layout, iv_head, tv_author, tv_title, and id is set before
        // each, so a break leaves the missing view's id. For example, with tv_author absent, three
        // lookups succeed, tv_title is never searched, and the error names tv_author.
        missingId: {
            id = R.id.check_box;
            ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ShapeRelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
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

            return new ItemHistoryRecitationListBinding((LinearLayout) rootView, checkBox,
                    contentLayout, ivHead, tvAuthor, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
