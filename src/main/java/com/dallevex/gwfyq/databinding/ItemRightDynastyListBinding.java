/*
 * View binding for item_right_dynasty_list that wraps the root LinearLayout and its single title
 * text view. Both inflate overloads delegate to bind, which either finds tv_title under the root
 * or throws, naming it. A null parent leaves the root without layout params from a container.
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
 * Row binding for item_right_dynasty_list. The only child it holds is the dynasty title.
 */
public final class ItemRightDynastyListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    private ItemRightDynastyListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRightDynastyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given without attaching, only supplies layout params for the root. Attaching
     * needs a non-null parent, because addView is called on it.
     */
    @NonNull
    public static ItemRightDynastyListBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached and added by hand, so bind always gets the layout root.
        View root = inflater.inflate(R.layout.item_right_dynasty_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRightDynastyListBinding bind(@NonNull View rootView) {
        // With a single lookup, id can only be tv_title when the block is left by break.
        int id;
        // Lookups search only descendants of rootView and stop at the first id not found.
        missingId: {
            id = R.id.tv_title;
            // If the view with this id is not a TextView, the generic assignment throws
            // ClassCastException instead of reaching the null check.
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout.
            return new ItemRightDynastyListBinding((LinearLayout) rootView, tvTitle);
        }
        // The message carries the package:type/entry name from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
