/*
 * Binds the item_dynasty_list row, a LinearLayout holding a single ShapeTextView, so callers can
 * reach tvTitle directly. Both inflate methods end in bind, which checks the one id and casts the
 * root.
 */
package com.dallevex.gwfyq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.dallevex.gwfyq.R;

public final class ItemDynastyListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as ShapeTextView rather than TextView, matching the type bind looks it up as. Other
     * bindings here bind their tv_title id as a plain TextView.
     */
    @NonNull
    public final ShapeTextView tvTitle;

    private ItemDynastyListBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDynastyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDynastyListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached. With attachToParent true, the root is added to parent afterwards,
        // which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_dynasty_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDynastyListBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, the block has one exit: a null tv_title breaks out and the exception
        // names it.
        missingId: {
            id = R.id.tv_title;
            ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemDynastyListBinding((LinearLayout) rootView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
