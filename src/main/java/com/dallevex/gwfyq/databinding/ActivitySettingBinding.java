/*
 * Binds the activity_setting layout to six typed views under a LinearLayout root. inflate builds
 * the tree and hands it to bind, which checks each required id in order and builds the binding
 * only when all are present; any miss throws naming that id.
 */
package com.dallevex.gwfyq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevex.gwfyq.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btLoginOut;

  @NonNull
  public final RelativeLayout btTcLogin;

  /**
   * Declared as ImageButton here, so the btn_main_left view in this layout must be an ImageButton
   * or a subclass, not just an ImageView.
   */
  @NonNull
  public final ImageButton btnMainLeft;

  @NonNull
  public final ImageView ivGxhSwitch;

  @NonNull
  public final RelativeLayout titleTop;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after null-checking each view, so every field is non-null for callers.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btLoginOut, @NonNull RelativeLayout btTcLogin,
      @NonNull ImageButton btnMainLeft, @NonNull ImageView ivGxhSwitch,
      @NonNull RelativeLayout titleTop, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btLoginOut = btLoginOut;
    this.btTcLogin = btTcLogin;
    this.btnMainLeft = btnMainLeft;
    this.ivGxhSwitch = ivGxhSwitch;
    this.titleTop = titleTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating without a parent: the root is detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; a given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookup order decides the report: with bt_login_out and tv_title both absent, the message
      // names bt_login_out.
      id = R.id.bt_login_out;
      RelativeLayout btLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btLoginOut == null) {
        break missingId;
      }

      id = R.id.bt_tc_login;
      RelativeLayout btTcLogin = ViewBindings.findChildViewById(rootView, id);
      if (btTcLogin == null) {
        break missingId;
      }

      id = R.id.btn_main_left;
      // The generic lookup assigns straight to ImageButton, so a plain ImageView with this id
      // throws ClassCastException here instead of being treated as missing.
      ImageButton btnMainLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnMainLeft == null) {
        break missingId;
      }

      id = R.id.iv_gxh_switch;
      ImageView ivGxhSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivGxhSwitch == null) {
        break missingId;
      }

      id = R.id.title_top;
      RelativeLayout titleTop = ViewBindings.findChildViewById(rootView, id);
      if (titleTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a non-LinearLayout root fails here only after every child
      // was found.
      return new ActivitySettingBinding((LinearLayout) rootView, btLoginOut, btTcLogin, btnMainLeft,
          ivGxhSwitch, titleTop, tvTitle);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
