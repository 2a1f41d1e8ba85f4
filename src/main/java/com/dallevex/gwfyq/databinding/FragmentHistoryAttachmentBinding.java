/*
 * Binds an inflated layout with a LinearLayout root to its RecyclerView and title TextView, so
 * callers need no lookups by id. inflate feeds the new root to bind, which resolves both children.
 * bind either returns the instance or throws, naming the first id it did not find.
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

public final class FragmentHistoryAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView historyDataView;

  @NonNull
  public final TextView tvTitle;

  private FragmentHistoryAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView historyDataView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.historyDataView = historyDataView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; passing false keeps the returned view
    // as the layout's own root for bind.
    View root = inflater.inflate(R.layout.fragment_history_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryAttachmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Leaving this block by break skips the return, so control falls through to the exception with
    // id set to the failed lookup.
    missingId: {
      id = R.id.history_data_view;
      RecyclerView historyDataView = ViewBindings.findChildViewById(rootView, id);
      if (historyDataView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentHistoryAttachmentBinding((LinearLayout) rootView, historyDataView,
          tvTitle);
    }
    // For example, if history_data_view is found but tv_title is not, id is R.id.tv_title and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
