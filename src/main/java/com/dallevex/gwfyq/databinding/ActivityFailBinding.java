/*
 * Exposes the views of the activity_fail layout as five typed final fields. Both inflate overloads
 * load the layout and hand its root to bind. bind looks up the children by id in a fixed order and
 * returns a binding only when every one is found. Otherwise it throws, naming the first missing
 * id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevex.gwfyq.R;

/**
 * 程序错误
 */
public final class ActivityFailBinding implements ViewBinding {

  /**
   * The layout's root view, reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat bannerBox;

  @NonNull
  public final ImageView btnMainLeft;

  /**
   * A LinearLayout found below the root, separate from rootView even though both have the same
   * type.
   */
  @NonNull
  public final LinearLayout failLayout;

  @NonNull
  public final ImageView ivRestart;

  @NonNull
  public final TextView tvTitle;

  private ActivityFailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat bannerBox, @NonNull ImageView btnMainLeft,
      @NonNull LinearLayout failLayout, @NonNull ImageView ivRestart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerBox = bannerBox;
    this.btnMainLeft = btnMainLeft;
    this.failLayout = failLayout;
    this.ivRestart = ivRestart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does when asked. attachToParent true with a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so a break carries the id of the view that was absent. The
    // order is bannerBox, btn_main_left, fail_layout, iv_restart, then tv_title.
    missingId: {
      id = R.id.bannerBox;
      LinearLayoutCompat bannerBox = ViewBindings.findChildViewById(rootView, id);
      if (bannerBox == null) {
        break missingId;
      }

      id = R.id.btn_main_left;
      ImageView btnMainLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnMainLeft == null) {
        break missingId;
      }

      id = R.id.fail_layout;
      LinearLayout failLayout = ViewBindings.findChildViewById(rootView, id);
      if (failLayout == null) {
        break missingId;
      }

      id = R.id.iv_restart;
      ImageView ivRestart = ViewBindings.findChildViewById(rootView, id);
      if (ivRestart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast requires rootView itself to
      // be a LinearLayout.
      return new ActivityFailBinding((LinearLayout) rootView, bannerBox, btnMainLeft, failLayout,
          ivRestart, tvTitle);
    }
    // Converts the leftover id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
