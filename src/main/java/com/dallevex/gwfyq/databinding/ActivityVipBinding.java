package com.dallevex.gwfyq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.Utils.view.Rounded.RoundedImageView;

@SuppressWarnings("unused")
public final class ActivityVipBinding implements ViewBinding {
  /**
   * Returned by getRoot; each other field is a descendant looked up under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat bannerBox;

  @NonNull
  public final ImageView btnMainLeft;

  @NonNull
  public final RoundedImageView ivLogin;

  @NonNull
  public final RelativeLayout lrAliPay;

  @NonNull
  public final RelativeLayout lrWxPay;

  @NonNull
  public final RadioButton rbAliPay;

  @NonNull
  public final RadioButton rbWxPay;

  @NonNull
  public final RecyclerView recyclerViewVipPrice;

  @NonNull
  public final RadioGroup rgAliPay;

  @NonNull
  public final RadioGroup rgWxPay;

  @NonNull
  public final RelativeLayout titleTopNew;

  /**
   * Declared as a ShapeRelativeLayout despite the tv prefix, so callers get layout methods, not
   * TextView ones.
   */
  @NonNull
  public final ShapeRelativeLayout tvBottomSubmit;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginDescribe;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * Private: instances come only from bind, after all sixteen lookups succeed. The argument order
   * here must match that call.
   */
  private ActivityVipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat bannerBox, @NonNull ImageView btnMainLeft,
      @NonNull RoundedImageView ivLogin, @NonNull RelativeLayout lrAliPay,
      @NonNull RelativeLayout lrWxPay, @NonNull RadioButton rbAliPay, @NonNull RadioButton rbWxPay,
      @NonNull RecyclerView recyclerViewVipPrice, @NonNull RadioGroup rgAliPay,
      @NonNull RadioGroup rgWxPay, @NonNull RelativeLayout titleTopNew,
      @NonNull ShapeRelativeLayout tvBottomSubmit, @NonNull TextView tvLogin,
      @NonNull TextView tvLoginDescribe, @NonNull TextView tvTitle,
      @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.bannerBox = bannerBox;
    this.btnMainLeft = btnMainLeft;
    this.ivLogin = ivLogin;
    this.lrAliPay = lrAliPay;
    this.lrWxPay = lrWxPay;
    this.rbAliPay = rbAliPay;
    this.rbWxPay = rbWxPay;
    this.recyclerViewVipPrice = recyclerViewVipPrice;
    this.rgAliPay = rgAliPay;
    this.rgWxPay = rgWxPay;
    this.titleTopNew = titleTopNew;
    this.tvBottomSubmit = tvBottomSubmit;
    this.tvLogin = tvLogin;
    this.tvLoginDescribe = tvLoginDescribe;
    this.tvTitle = tvTitle;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is inflated without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced false, so a given parent only supplies layout params. The manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource id.
    int id;
    missingId: {
      // Setting id before each lookup keeps it equal to the failed id after a break. With rb_WxPay
      // and user_layout both absent, the lookups stop at rb_WxPay and only that id is reported.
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

      id = R.id.iv_login;
      // The returned type is inferred from this variable. A view of another class under iv_login
      // fails here with ClassCastException instead of yielding null.
      RoundedImageView ivLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.lr_AliPay;
      RelativeLayout lrAliPay = ViewBindings.findChildViewById(rootView, id);
      if (lrAliPay == null) {
        break missingId;
      }

      id = R.id.lr_WxPay;
      RelativeLayout lrWxPay = ViewBindings.findChildViewById(rootView, id);
      if (lrWxPay == null) {
        break missingId;
      }

      id = R.id.rb_AliPay;
      RadioButton rbAliPay = ViewBindings.findChildViewById(rootView, id);
      if (rbAliPay == null) {
        break missingId;
      }

      id = R.id.rb_WxPay;
      RadioButton rbWxPay = ViewBindings.findChildViewById(rootView, id);
      if (rbWxPay == null) {
        break missingId;
      }

      id = R.id.recycler_view_vip_price;
      RecyclerView recyclerViewVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVipPrice == null) {
        break missingId;
      }

      id = R.id.rg_AliPay;
      RadioGroup rgAliPay = ViewBindings.findChildViewById(rootView, id);
      if (rgAliPay == null) {
        break missingId;
      }

      id = R.id.rg_WxPay;
      RadioGroup rgWxPay = ViewBindings.findChildViewById(rootView, id);
      if (rgWxPay == null) {
        break missingId;
      }

      id = R.id.title_top_new;
      RelativeLayout titleTopNew = ViewBindings.findChildViewById(rootView, id);
      if (titleTopNew == null) {
        break missingId;
      }

      id = R.id.tv_bottom_submit;
      ShapeRelativeLayout tvBottomSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSubmit == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLoginDescribe;
      TextView tvLoginDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDescribe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityVipBinding((LinearLayout) rootView, bannerBox, btnMainLeft, ivLogin,
          lrAliPay, lrWxPay, rbAliPay, rbWxPay, recyclerViewVipPrice, rgAliPay, rgWxPay,
          titleTopNew, tvBottomSubmit, tvLogin, tvLoginDescribe, tvTitle, userLayout);
    }
    // getResourceName converts the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by this NullPointerException instead of a null field, so a
    // binding that exists always has every view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
