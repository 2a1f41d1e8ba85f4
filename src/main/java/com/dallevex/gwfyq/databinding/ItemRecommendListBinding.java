/*
 * View binding for item_recommend_list, holding the root LinearLayout and the author, content and
 * name text views of one recommendation row. inflate always ends in bind. bind resolves the three
 * children in a fixed order and throws a NullPointerException naming the first one it cannot find,
 * so a binding never has a null field.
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
 * Row binding for item_recommend_list, one of today's recommendations on the home screen.
 */
public final class ItemRecommendListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    private ItemRecommendListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAuthor,
                                     @NonNull TextView tvContent, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvAuthor = tvAuthor;
        this.tvContent = tvContent;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent with attachToParent false only shapes the root's layout params.
     * attachToParent true needs a non-null parent, since addView is called on it.
     */
    @NonNull
    public static ItemRecommendListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached and added by hand, so bind always gets the layout root.
        View root = inflater.inflate(R.layout.item_recommend_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendListBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it identifies the missing view.
        int id;
        // Lookups search only descendants of rootView and stop at the first id not found.
        missingId: {
            id = R.id.tv_author;
            // A view with this id that is not a TextView makes the generic assignment throw
            // ClassCastException rather than return null.
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout.
            return new ItemRecommendListBinding((LinearLayout) rootView,
                    tvAuthor, tvContent, tvName);
        }
        // For example, if tv_author and tv_content are present but tv_name is not, the message
        // carries the full package:type/entry name of tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
