/*
 * Holds typed references to the RecyclerView and PullToRefreshLayout of an inflated layout whose
 * root is a LinearLayout. Inflation goes through bind, which finds both children by id and throws
 * an exception naming whichever one it could not find.
 */
package com.dallevex.gwfyq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.dallevex.gwfyq.R;

public final class FragmentCollectionAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView collectionDataView;

  @NonNull
  public final PullToRefreshLayout personalDynamicPullRefresh;

  private FragmentCollectionAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView collectionDataView,
      @NonNull PullToRefreshLayout personalDynamicPullRefresh) {
    this.rootView = rootView;
    this.collectionDataView = collectionDataView;
    this.personalDynamicPullRefresh = personalDynamicPullRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root even when a parent is given; the
    // parent only supplies layout params, and the next step attaches the root if that was
    // requested.
    View root = inflater.inflate(R.layout.fragment_collection_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionAttachmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // collection_data_view is checked first, so if both views are absent the message names it.
      id = R.id.collection_data_view;
      RecyclerView collectionDataView = ViewBindings.findChildViewById(rootView, id);
      if (collectionDataView == null) {
        break missingId;
      }

      id = R.id.personal_dynamic_pull_refresh;
      PullToRefreshLayout personalDynamicPullRefresh = ViewBindings.findChildViewById(rootView, id);
      if (personalDynamicPullRefresh == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so both fields are non-null; the cast throws
      // ClassCastException for a root that is not a LinearLayout.
      return new FragmentCollectionAttachmentBinding((LinearLayout) rootView, collectionDataView,
          personalDynamicPullRefresh);
    }
    // id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
