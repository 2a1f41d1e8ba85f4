package com.dallevex.gwfyq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dallevex.gwfyq.R;

@SuppressWarnings("unused")
public final class DialogNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView btDimiss;

  @NonNull
  public final ShapeTextView btSubmit;

  @NonNull
  public final TextView dialogToolContent;

  private DialogNetworkErrorBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView btDimiss, @NonNull ShapeTextView btSubmit,
      @NonNull TextView dialogToolContent) {
    this.rootView = rootView;
    this.btDimiss = btDimiss;
    this.btSubmit = btSubmit;
    this.dialogToolContent = dialogToolContent;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkErrorBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource id.
    int id;
    missingId: {
      // bt_dimiss and bt_submit recur in another dialog layout with a different view class. This
      // binding expects ShapeTextView, and a view of another class fails on assignment with
      // ClassCastException.
      id = R.id.bt_dimiss;
      ShapeTextView btDimiss = ViewBindings.findChildViewById(rootView, id);
      if (btDimiss == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      ShapeTextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_tool_content;
      TextView dialogToolContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogToolContent == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ShapeLinearLayout; any other root class
      // throws ClassCastException.
      return new DialogNetworkErrorBinding((ShapeLinearLayout) rootView, btDimiss, btSubmit,
          dialogToolContent);
    }
    // With only dialog_tool_content absent, the first two lookups pass and id still holds its
    // value, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
