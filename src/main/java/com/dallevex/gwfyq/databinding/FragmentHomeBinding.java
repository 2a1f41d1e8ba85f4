/*
 * Gives typed access to twelve views of a layout rooted in a LinearLayout: four LinearLayout tabs,
 * a RecyclerView, four TextViews, a ShapeRelativeLayout and two ImageViews. Inflation hands the
 * new root to bind, which resolves each view by id in a fixed order and constructs the binding
 * only when all twelve are present. A single absent view aborts with an exception carrying its
 * resource name. After that, callers reach the views through the public final fields, which are
 * never reassigned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.dallevex.gwfyq.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConvert;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final LinearLayout tab3;

  @NonNull
  public final LinearLayout tab4;

  @NonNull
  public final RecyclerView todayView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvChineseTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ShapeRelativeLayout txtTranslateLayout;

  /**
   * Declared as an ImageView and looked up by R.id.vipBannerLayout, which is written in camel case
   * unlike the other ids in this layout.
   */
  @NonNull
  public final ImageView vipBannerLayout;

  /**
   * The parameter order matches the argument list at the end of bind; swapping two of the same
   * type, such as tab1 and tab2, would still compile but expose the wrong views.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivConvert,
      @NonNull LinearLayout tab1, @NonNull LinearLayout tab2, @NonNull LinearLayout tab3,
      @NonNull LinearLayout tab4, @NonNull RecyclerView todayView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvChineseTime, @NonNull TextView tvTime,
      @NonNull ShapeRelativeLayout txtTranslateLayout, @NonNull ImageView vipBannerLayout) {
    this.rootView = rootView;
    this.ivConvert = ivConvert;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.todayView = todayView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvChineseTime = tvChineseTime;
    this.tvTime = tvTime;
    this.txtTranslateLayout = txtTranslateLayout;
    this.vipBannerLayout = vipBannerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take layout params from it while
    // inflate still returns the root itself; adding it to the parent is left to the next step.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at exactly the
    // view that was not found.
    missingId: {
      id = R.id.iv_convert;
      ImageView ivConvert = ViewBindings.findChildViewById(rootView, id);
      if (ivConvert == null) {
        break missingId;
      }

      // The four tabs are checked from tab_1 to tab_4; if tab_2 and tab_3 were both absent, the
      // message would name tab_2.
      id = R.id.tab_1;
      LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_2;
      LinearLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab_3;
      LinearLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab_4;
      LinearLayout tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.today_view;
      RecyclerView todayView = ViewBindings.findChildViewById(rootView, id);
      if (todayView == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_chinese_time;
      TextView tvChineseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txt_translate_layout;
      ShapeRelativeLayout txtTranslateLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslateLayout == null) {
        break missingId;
      }

      id = R.id.vipBannerLayout;
      ImageView vipBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipBannerLayout == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null, which is what backs the @NonNull
      // fields; the cast fails if the root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, ivConvert, tab1, tab2, tab3, tab4,
          todayView, tv1, tv2, tvChineseTime, tvTime, txtTranslateLayout, vipBannerLayout);
    }
    // getResourceName turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
