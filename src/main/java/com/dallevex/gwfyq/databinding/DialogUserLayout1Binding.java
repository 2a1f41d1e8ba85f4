/*
 * Wraps an inflated dialog layout whose root is a RelativeLayout and holds typed references to one
 * TextView, two ShapeTextViews and a ShapeLinearLayout. Either inflate overload passes the new
 * root to bind, which looks up each child by id and builds the instance only when all four are
 * found. If one is not found, bind throws an exception that names it.
 */
package com.dallevex.gwfyq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dallevex.gwfyq.R;

public final class DialogUserLayout1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ShapeTextView tvUserAgree;

  @NonNull
  public final ShapeTextView tvUserCancel;

  @NonNull
  public final ShapeLinearLayout userContentLayout;

  private DialogUserLayout1Binding(@NonNull RelativeLayout rootView, @NonNull TextView tvContent,
      @NonNull ShapeTextView tvUserAgree, @NonNull ShapeTextView tvUserCancel,
      @NonNull ShapeLinearLayout userContentLayout) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvUserAgree = tvUserAgree;
    this.tvUserCancel = tvUserCancel;
    this.userContentLayout = userContentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root takes layout params from it; attaching
   * happens separately below, so inflate returns the layout's own root rather than the parent.
   */
  @NonNull
  public static DialogUserLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserLayout1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names the first
      // one checked, for example tv_content ahead of tv_user_agree.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_user_agree;
      ShapeTextView tvUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgree == null) {
        break missingId;
      }

      id = R.id.tv_user_cancel;
      ShapeTextView tvUserCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCancel == null) {
        break missingId;
      }

      id = R.id.user_content_layout;
      ShapeLinearLayout userContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (userContentLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new DialogUserLayout1Binding((RelativeLayout) rootView, tvContent, tvUserAgree,
          tvUserCancel, userContentLayout);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
