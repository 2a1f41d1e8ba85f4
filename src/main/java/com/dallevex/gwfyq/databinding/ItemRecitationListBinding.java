/*
 * View binding for item_recitation_list: it keeps the root LinearLayout plus the audio icon, the
 * rounded cover image and the two text views of one row. inflate always goes through bind. bind
 * resolves the four children in the order audio icon, cover, author, title, and stops at the first
 * that is absent. The result is either a complete binding or a NullPointerException naming that
 * id.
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
import com.dallevex.gwfyq.Utils.view.Rounded.RoundedImageView;

/**
 * Row binding for item_recitation_list: cover image, title, author and the play-state icon.
 */
public final class ItemRecitationListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAudioIcon;

    @NonNull
    public final RoundedImageView ivHead;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvTitle;

    private ItemRecitationListBinding(@NonNull LinearLayout rootView,
                                      @NonNull ImageView ivAudioIcon,
                                      @NonNull RoundedImageView ivHead, @NonNull TextView tvAuthor,
                                      @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAudioIcon = ivAudioIcon;
        this.ivHead = ivHead;
        this.tvAuthor = tvAuthor;
        this.tvTitle = tvTitle;
    }

    /**
     * The return type is narrowed to LinearLayout, so callers get the concrete root type without a
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecitationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent and attachToParent false, the parent is only used to create suitable layout
     * params for the root. With attachToParent true, parent must not be null, because addView is
     * called on it.
     */
    @NonNull
    public static ItemRecitationListBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached and added by hand, so bind always gets the layout root.
        View root = inflater.inflate(R.layout.item_recitation_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecitationListBinding bind(@NonNull View rootView) {
        // Each step overwrites id before its lookup, so on a break id is the view that was not
        // found.
        int id;
        // Lookups search only descendants of rootView and stop at the first id not found.
        missingId: {
            id = R.id.iv_audio_icon;
            ImageView ivAudioIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAudioIcon == null) {
                break missingId;
            }

            id = R.id.iv_head;
            // The view carrying iv_head must be a RoundedImageView or a subclass; any other type
            // fails the generic assignment with ClassCastException, not with the missing-view
            // error.
            RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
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

            // Requires the layout root to be a LinearLayout.
            return new ItemRecitationListBinding((LinearLayout) rootView,
                    ivAudioIcon, ivHead, tvAuthor, tvTitle);
        }
        // getResourceName gives the package:type/entry form. For example, if iv_audio_icon and
        // iv_head exist but tv_author does not, the message names tv_author and tv_title is never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
