/*
 * Binds the activity_my_collection layout, which holds a TabLayout, a ViewPager2, an ImageView and
 * two TextViews, all required, under a LinearLayout root. Callers get an instance through inflate,
 * which inflates and delegates to bind, or by calling bind directly on an already inflated root.
 * Either way the same ordered lookup runs, and a binding exists only once all five children have
 * been found.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dallevex.gwfyq.R;

public final class ActivityMyCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMainLeft;

  @NonNull
  public final TabLayout tabLayoutConversion;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final ViewPager2 viewPagerConversion;

  /**
   * Only bind calls this, and only after its null checks, so none of these fields holds null.
   */
  private ActivityMyCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnMainLeft, @NonNull TabLayout tabLayoutConversion,
      @NonNull TextView tvCancel, @NonNull TextView tvSelect,
      @NonNull ViewPager2 viewPagerConversion) {
    this.rootView = rootView;
    this.btnMainLeft = btnMainLeft;
    this.tabLayoutConversion = tabLayoutConversion;
    this.tvCancel = tvCancel;
    this.tvSelect = tvSelect;
    this.viewPagerConversion = viewPagerConversion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so it returns this layout's root; parent, when given,
    // only shapes layout params until addView below attaches it.
    View root = inflater.inflate(R.layout.activity_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws when the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_main_left;
      // Lookups start with btn_main_left; if both it and tv_cancel were absent, the error names
      // btn_main_left, since the first break ends the block.
      ImageView btnMainLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnMainLeft == null) {
        break missingId;
      }

      id = R.id.tabLayout_conversion;
      TabLayout tabLayoutConversion = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutConversion == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.viewPager_conversion;
      ViewPager2 viewPagerConversion = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerConversion == null) {
        break missingId;
      }

      return new ActivityMyCollectionBinding((LinearLayout) rootView, btnMainLeft,
          tabLayoutConversion, tvCancel, tvSelect, viewPagerConversion);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
