/*
 * View binding for popup_dynasty, holding the root LinearLayout, the RecyclerView that lists
 * dynasties and the complete text view. Both inflate overloads delegate to bind. bind resolves
 * mPicRecyclerView and then tv_complete, returning the binding only if both exist. Otherwise it
 * throws a NullPointerException naming the first one missing.
 */
package com.dallevex.gwfyq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevex.gwfyq.R;

/**
 * Binding for popup_dynasty: the grid of dynasties and the complete button.
 */
public final class PopupDynastyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView mPicRecyclerView;

    @NonNull
    public final TextView tvComplete;

    private PopupDynastyBinding(@NonNull LinearLayout rootView,
                                @NonNull RecyclerView mPicRecyclerView,
                                @NonNull TextView tvComplete) {
        this.rootView = rootView;
        this.mPicRecyclerView = mPicRecyclerView;
        this.tvComplete = tvComplete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupDynastyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A parent given without attaching only supplies layout params for the root. attachToParent
     * true needs a non-null parent, since addView is called on it.
     */
    @NonNull
    public static PopupDynastyBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached and added by hand, so bind always gets the layout root.
        View root = inflater.inflate(R.layout.popup_dynasty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupDynastyBinding bind(@NonNull View rootView) {
        // id holds the lookup in progress, so after a break the error names the missing view.
        int id;
        // Lookups search only descendants of rootView and stop at the first id not found.
        missingId: {
            id = R.id.mPicRecyclerView;
            // The view with this id must be a RecyclerView or a subclass; otherwise the generic
            // assignment throws ClassCastException.
            RecyclerView mPicRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mPicRecyclerView == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout.
            return new PopupDynastyBinding((LinearLayout) rootView, mPicRecyclerView, tvComplete);
        }
        // For example, if mPicRecyclerView is found but tv_complete is not, the message carries
        // tv_complete's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
