/*
 * Binds the item_collection_list row layout, whose LinearLayout root holds eighteen named child
 * views, to typed fields. The views fall into numbered groups: five tab_layout containers, tv_1
 * and tv_2, and name and content text views with suffixes 3 to 5 beside an unsuffixed tv_name and
 * tv_content. inflate builds the row and hands it to bind, which looks up all eighteen ids one
 * after another and only then builds the binding. A layout missing any of them therefore cannot
 * produce an instance.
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

public final class ItemCollectionListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up as an ImageView under check_box, the same R.id used by the author and history
     * recitation row bindings.
     */
    @NonNull
    public final ImageView checkBox;

    @NonNull
    public final LinearLayout collectionLayout;

    /**
     * Typed as the project's RoundedImageView, so if iv_head in this layout held a different view
     * class, the assignment in bind would throw ClassCastException at runtime.
     */
    @NonNull
    public final RoundedImageView ivHead;

    /**
     * tabLayout1 to tabLayout5 are separate fields rather than an array, so code that walks them
     * by index must name each one.
     */
    @NonNull
    public final LinearLayout tabLayout1;

    @NonNull
    public final LinearLayout tabLayout2;

    @NonNull
    public final LinearLayout tabLayout3;

    @NonNull
    public final LinearLayout tabLayout4;

    @NonNull
    public final LinearLayout tabLayout5;

    /**
     * tv1 and tv2 are the only text views named by number alone, with no name or content prefix.
     */
    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvContent;

    /**
     * Content and name views come with suffixes 3, 4 and 5 plus an unsuffixed pair. No
     * tv_content_1 or tv_name_2 is among the ids bound here.
     */
    @NonNull
    public final TextView tvContent3;

    @NonNull
    public final TextView tvContent4;

    @NonNull
    public final TextView tvContent5;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvName3;

    @NonNull
    public final TextView tvName4;

    @NonNull
    public final TextView tvName5;

    /**
     * Parameter order matches the field order and the argument order in bind's return. Swapping
     * two views of the same type here would still compile but would bind the wrong views.
     */
    private ItemCollectionListBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkBox,
                                      @NonNull LinearLayout collectionLayout,
                                      @NonNull RoundedImageView ivHead,
                                      @NonNull LinearLayout tabLayout1,
                                      @NonNull LinearLayout tabLayout2,
                                      @NonNull LinearLayout tabLayout3,
                                      @NonNull LinearLayout tabLayout4,
                                      @NonNull LinearLayout tabLayout5, @NonNull TextView tv1,
                                      @NonNull TextView tv2, @NonNull TextView tvContent,
                                      @NonNull TextView tvContent3, @NonNull TextView tvContent4,
                                      @NonNull TextView tvContent5, @NonNull TextView tvName,
                                      @NonNull TextView tvName3, @NonNull TextView tvName4,
                                      @NonNull TextView tvName5) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.collectionLayout = collectionLayout;
        this.ivHead = ivHead;
        this.tabLayout1 = tabLayout1;
        this.tabLayout2 = tabLayout2;
        this.tabLayout3 = tabLayout3;
        this.tabLayout4 = tabLayout4;
        this.tabLayout5 = tabLayout5;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvContent = tvContent;
        this.tvContent3 = tvContent3;
        this.tvContent4 = tvContent4;
        this.tvContent5 = tvContent5;
        this.tvName = tvName;
        this.tvName3 = tvName3;
        this.tvName4 = tvName4;
        this.tvName5 = tvName5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the row without a parent, so no container layout parameters are applied to its
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectionListBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent, when given, only supplies layout parameters during inflation. The row is
        // attached afterwards only if attachToParent is true.
        View root = inflater.inflate(R.layout.item_collection_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCollectionListBinding bind(@NonNull View rootView) {
        int id;
        // The eighteen lookups run in the order the fields are declared, and each sets id first,
        // so the first null breaks out with id naming that view. For example, if only tv_name_4 is
        // absent, sixteen lookups succeed, the seventeenth returns null, tv_name_5 is never
        // searched, and the message names tv_name_4.
        missingId: {
            id = R.id.check_box;
            ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.collection_layout;
            LinearLayout collectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (collectionLayout == null) {
                break missingId;
            }

            id = R.id.iv_head;
            RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.tab_layout_1;
            LinearLayout tabLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout1 == null) {
                break missingId;
            }

            id = R.id.tab_layout_2;
            LinearLayout tabLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout2 == null) {
                break missingId;
            }

            id = R.id.tab_layout_3;
            LinearLayout tabLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout3 == null) {
                break missingId;
            }

            id = R.id.tab_layout_4;
            LinearLayout tabLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout4 == null) {
                break missingId;
            }

            id = R.id.tab_layout_5;
            LinearLayout tabLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout5 == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_content_3;
            TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent3 == null) {
                break missingId;
            }

            id = R.id.tv_content_4;
            TextView tvContent4 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent4 == null) {
                break missingId;
            }

            id = R.id.tv_content_5;
            TextView tvContent5 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent5 == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_name_3;
            TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
            if (tvName3 == null) {
                break missingId;
            }

            id = R.id.tv_name_4;
            TextView tvName4 = ViewBindings.findChildViewById(rootView, id);
            if (tvName4 == null) {
                break missingId;
            }

            id = R.id.tv_name_5;
            TextView tvName5 = ViewBindings.findChildViewById(rootView, id);
            if (tvName5 == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups returned views. The root cast to
            // LinearLayout throws ClassCastException if the layout's root is another type.
            return new ItemCollectionListBinding((LinearLayout) rootView, checkBox, collectionLayout,
                    ivHead, tabLayout1, tabLayout2, tabLayout3, tabLayout4, tabLayout5, tv1, tv2,
                    tvContent, tvContent3, tvContent4, tvContent5, tvName, tvName3, tvName4,
                    tvName5);
        }
        // Only a break reaches here, so id is always one of the eighteen ids above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
