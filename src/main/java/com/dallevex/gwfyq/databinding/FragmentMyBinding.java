/*
 * Holds typed references to fourteen views of a layout rooted in a LinearLayout: ten
 * LinearLayouts, an ImageView, two TextViews and a ShapeTextView. Callers inflate through either
 * inflate overload, which passes the new root to bind. bind looks up the views in a fixed order
 * and builds the instance only when every one exists; otherwise it throws with the name of the
 * first id not found. The private constructor assigns the public final fields once, and they stay
 * non-null for the life of the binding.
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

import com.hjq.shape.view.ShapeTextView;
import com.dallevex.gwfyq.R;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; getRoot exposes it with that narrowed return type
   * instead of a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout WellReceivedLayout;

  @NonNull
  public final LinearLayout animCurrentVersion;

  @NonNull
  public final LinearLayout animEmptyCache;

  @NonNull
  public final LinearLayout animFeedback;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final LinearLayout myAboutLayout;

  @NonNull
  public final LinearLayout myCollectionLayout;

  @NonNull
  public final LinearLayout myHistoryLayout;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final LinearLayout userAgreement;

  @NonNull
  public final ShapeTextView vipBannerLayout;

  /**
   * Private, so every instance comes from bind after all fourteen lookups have succeeded.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout WellReceivedLayout, @NonNull LinearLayout animCurrentVersion,
      @NonNull LinearLayout animEmptyCache, @NonNull LinearLayout animFeedback,
      @NonNull ImageView ivLogin, @NonNull LinearLayout myAboutLayout,
      @NonNull LinearLayout myCollectionLayout, @NonNull LinearLayout myHistoryLayout,
      @NonNull LinearLayout privacyPolicy, @NonNull LinearLayout settingLayout,
      @NonNull TextView tvLogin, @NonNull TextView tvUserId, @NonNull LinearLayout userAgreement,
      @NonNull ShapeTextView vipBannerLayout) {
    this.rootView = rootView;
    this.WellReceivedLayout = WellReceivedLayout;
    this.animCurrentVersion = animCurrentVersion;
    this.animEmptyCache = animEmptyCache;
    this.animFeedback = animFeedback;
    this.ivLogin = ivLogin;
    this.myAboutLayout = myAboutLayout;
    this.myCollectionLayout = myCollectionLayout;
    this.myHistoryLayout = myHistoryLayout;
    this.privacyPolicy = privacyPolicy;
    this.settingLayout = settingLayout;
    this.tvLogin = tvLogin;
    this.tvUserId = tvUserId;
    this.userAgreement = userAgreement;
    this.vipBannerLayout = vipBannerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is left unattached and takes no layout params from a
   * container.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the layout root that
    // bind expects; the optional attach follows.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each findChildViewById result is assigned to a typed local, so a view of the wrong class
    // under one of these ids fails with ClassCastException rather than reaching the missing-id
    // exception.
    missingId: {
      // Lookups run from WellReceived_layout down to vip_banner_layout; when several views are
      // absent, only the first in this order is reported.
      id = R.id.WellReceived_layout;
      LinearLayout WellReceivedLayout = ViewBindings.findChildViewById(rootView, id);
      if (WellReceivedLayout == null) {
        break missingId;
      }

      id = R.id.anim_current_version;
      LinearLayout animCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (animCurrentVersion == null) {
        break missingId;
      }

      id = R.id.anim_empty_cache;
      LinearLayout animEmptyCache = ViewBindings.findChildViewById(rootView, id);
      if (animEmptyCache == null) {
        break missingId;
      }

      id = R.id.anim_feedback;
      LinearLayout animFeedback = ViewBindings.findChildViewById(rootView, id);
      if (animFeedback == null) {
        break missingId;
      }

      id = R.id.iv_login;
      ImageView ivLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.my_about_layout;
      LinearLayout myAboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (myAboutLayout == null) {
        break missingId;
      }

      id = R.id.my_collection_layout;
      LinearLayout myCollectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCollectionLayout == null) {
        break missingId;
      }

      id = R.id.my_history_layout;
      LinearLayout myHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (myHistoryLayout == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      LinearLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      LinearLayout userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.vip_banner_layout;
      ShapeTextView vipBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipBannerLayout == null) {
        break missingId;
      }

      // All fourteen locals are non-null here; the argument order must match the constructor,
      // because ten of them share the LinearLayout type and a swap would still compile.
      return new FragmentMyBinding((LinearLayout) rootView, WellReceivedLayout, animCurrentVersion,
          animEmptyCache, animFeedback, ivLogin, myAboutLayout, myCollectionLayout,
          myHistoryLayout, privacyPolicy, settingLayout, tvLogin, tvUserId, userAgreement,
          vipBannerLayout);
    }
    // For example, if every view up to tv_login is found but tv_user_id is not, id is
    // R.id.tv_user_id and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
