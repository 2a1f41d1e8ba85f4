/*
 * Binds the fragment_study_attachment layout's views to typed final fields so callers can use them
 * without their own lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * resolves six child ids in a fixed order, then casts the root to RelativeLayout and builds one
 * immutable instance. The first id it cannot find stops the process with a NullPointerException
 * that names that id.
 */
package com.dallevex.gwfyq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.dallevex.gwfyq.R;

public final class FragmentStudyAttachmentBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and handed out through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout dynastyLayout;

    @NonNull
    public final RecyclerView dynastyView;

    @NonNull
    public final PullToRefreshLayout personalDynamicPullRefresh;

    @NonNull
    public final ShapeLinearLayout rightLayout;

    @NonNull
    public final RecyclerView studyView;

    @NonNull
    public final TextView tvDynasty;

    /**
     * Private, so instances come only from bind, which passes in views it has already checked to
     * be non-null.
     */
    private FragmentStudyAttachmentBinding(@NonNull RelativeLayout rootView,
                                           @NonNull LinearLayout dynastyLayout, @NonNull RecyclerView dynastyView,
                                           @NonNull PullToRefreshLayout personalDynamicPullRefresh,
                                           @NonNull ShapeLinearLayout rightLayout, @NonNull RecyclerView studyView,
                                           @NonNull TextView tvDynasty) {
        this.rootView = rootView;
        this.dynastyLayout = dynastyLayout;
        this.dynastyView = dynastyView;
        this.personalDynamicPullRefresh = personalDynamicPullRefresh;
        this.rightLayout = rightLayout;
        this.studyView = studyView;
        this.tvDynasty = tvDynasty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStudyAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStudyAttachmentBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout parameters for the root without attaching it,
        // and attaching happens below only when asked. A caller passing true must also pass a
        // non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_study_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStudyAttachmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id before searching, so when a null result breaks out of this
        // block, id still names the missing view and the code after the block can report it. For
        // example, if dynasty_view is absent, dynasty_layout passes, id holds R.id.dynasty_view,
        // and the exception names that entry.
        missingId: {
            id = R.id.dynasty_layout;
            LinearLayout dynastyLayout = ViewBindings.findChildViewById(rootView, id);
            if (dynastyLayout == null) {
                break missingId;
            }

            id = R.id.dynasty_view;
            RecyclerView dynastyView = ViewBindings.findChildViewById(rootView, id);
            if (dynastyView == null) {
                break missingId;
            }

            id = R.id.personal_dynamic_pull_refresh;
            PullToRefreshLayout personalDynamicPullRefresh = ViewBindings.findChildViewById(rootView, id);
            if (personalDynamicPullRefresh == null) {
                break missingId;
            }

            id = R.id.right_layout;
            ShapeLinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.study_view;
            RecyclerView studyView = ViewBindings.findChildViewById(rootView, id);
            if (studyView == null) {
                break missingId;
            }

            id = R.id.tv_dynasty;
            TextView tvDynasty = ViewBindings.findChildViewById(rootView, id);
            if (tvDynasty == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
            return new FragmentStudyAttachmentBinding((RelativeLayout) rootView, dynastyLayout,
                    dynastyView, personalDynamicPullRefresh, rightLayout, studyView, tvDynasty);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
