/*
 * View binding for item_search_hot: it keeps the root LinearLayout and the one text view that
 * shows an entry's name. inflate always ends in bind. bind resolves tv_name under the root and
 * either returns the binding or throws a NullPointerException naming the missing id.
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
 * Chip binding for item_search_hot, one entry of the search history.
 */
public final class ItemSearchHotBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvName;

    private ItemSearchHotBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A parent passed without attaching only provides the root's layout params. attachToParent
     * true needs a non-null parent, since addView is called on it.
     */
    @NonNull
    public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached and added by hand, so bind always gets the layout root.
        View root = inflater.inflate(R.layout.item_search_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchHotBinding bind(@NonNull View rootView) {
        // id keeps the id that was tried, so after the break the error names tv_name.
        int id;
        // Lookups search only descendants of rootView and stop at the first id not found.
        missingId: {
            id = R.id.tv_name;
            // A view with this id that is not a TextView fails the generic assignment with
            // ClassCastException.
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout.
            return new ItemSearchHotBinding((LinearLayout) rootView, tvName);
        }
        // getResourceName returns the full package:type/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
