/*
 * Binds the views of the activity_login layout to typed final fields, so callers reach them
 * without their own findViewById calls. Either inflate overload builds the layout and passes its
 * root to bind. bind looks up the eight required child views in turn, then either constructs the
 * binding or throws naming the first one that is absent. The root stays private behind getRoot,
 * and the instance holds no other state.
 */
package com.dallevex.gwfyq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.Utils.view.Rounded.RoundedImageView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to LinearLayout, so a layout whose top element is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat bannerBox;

  @NonNull
  public final ImageView btnMainLeft;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final RoundedImageView imgBtnHuawei;

  @NonNull
  public final ShapeLinearLayout tvBtnLogin;

  @NonNull
  public final ShapeTextView tvLogin;

  @NonNull
  public final TextView tvYhxy;

  @NonNull
  public final TextView tvYszc;

  /**
   * Private so instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat bannerBox, @NonNull ImageView btnMainLeft,
      @NonNull CheckBox cbAgree, @NonNull RoundedImageView imgBtnHuawei,
      @NonNull ShapeLinearLayout tvBtnLogin, @NonNull ShapeTextView tvLogin,
      @NonNull TextView tvYhxy, @NonNull TextView tvYszc) {
    this.rootView = rootView;
    this.bannerBox = bannerBox;
    this.btnMainLeft = btnMainLeft;
    this.cbAgree = cbAgree;
    this.imgBtnHuawei = imgBtnHuawei;
    this.tvBtnLogin = tvBtnLogin;
    this.tvLogin = tvLogin;
    this.tvYhxy = tvYhxy;
    this.tvYszc = tvYszc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: with a null parent no layout params come from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's own root rather than parent, which is
    // what bind needs, while parent still supplies layout params; attaching is done by hand
    // afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bannerBox;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // if the root is not a ViewGroup; its generic result is cast to the declared type on
      // assignment.
      LinearLayoutCompat bannerBox = ViewBindings.findChildViewById(rootView, id);
      if (bannerBox == null) {
        break missingId;
      }

      id = R.id.btn_main_left;
      ImageView btnMainLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnMainLeft == null) {
        break missingId;
      }

      id = R.id.cbAgree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.imgBtnHuawei;
      RoundedImageView imgBtnHuawei = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnHuawei == null) {
        break missingId;
      }

      id = R.id.tvBtnLogin;
      ShapeLinearLayout tvBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLogin == null) {
        break missingId;
      }

      id = R.id.tv_login;
      ShapeTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvYhxy;
      TextView tvYhxy = ViewBindings.findChildViewById(rootView, id);
      if (tvYhxy == null) {
        break missingId;
      }

      id = R.id.tvYszc;
      TextView tvYszc = ViewBindings.findChildViewById(rootView, id);
      if (tvYszc == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, bannerBox, btnMainLeft, cbAgree,
          imgBtnHuawei, tvBtnLogin, tvLogin, tvYhxy, tvYszc);
    }
    // Reached only by a break, so id is the first lookup that failed; for a missing cbAgree the
    // message ends in a name of the form package:id/cbAgree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
