/*
 * Exposes the views of the activity_history layout as typed final fields, including a RecyclerView
 * and a material TabLayout. Both inflate overloads load the layout and pass its root to bind. bind
 * finds the five children by id in a fixed order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException that names the first id not found.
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

import com.google.android.material.tabs.TabLayout;
import com.dallevex.gwfyq.R;

/**
 * 历史记录
 */
public final class ActivityHistoryBinding implements ViewBinding {

  /**
   * The layout's root view, reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMainLeft;

  @NonNull
  public final RecyclerView historyDataView;

  @NonNull
  public final TabLayout tabLayoutConversion;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelect;

  private ActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMainLeft,
      @NonNull RecyclerView historyDataView, @NonNull TabLayout tabLayoutConversion,
      @NonNull TextView tvCancel, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.btnMainLeft = btnMainLeft;
    this.historyDataView = historyDataView;
    this.tabLayoutConversion = tabLayoutConversion;
    this.tvCancel = tvCancel;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params to the inflater, and attaching happens through
    // addView. attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // This layout has no bannerBox, so checking runs from btn_main_left to tv_select. Because id
    // is set before each lookup, the first failure stops the block with that id kept.
    missingId: {
      id = R.id.btn_main_left;
      ImageView btnMainLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnMainLeft == null) {
        break missingId;
      }

      id = R.id.history_data_view;
      RecyclerView historyDataView = ViewBindings.findChildViewById(rootView, id);
      if (historyDataView == null) {
        break missingId;
      }

      // Example: if tabLayout_conversion is missing, the first two lookups succeed and this one
      // breaks. tv_cancel and tv_select are then never searched, and the message names
      // tabLayout_conversion.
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

      // Reached only when all five lookups returned non-null. The cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new ActivityHistoryBinding((LinearLayout) rootView, btnMainLeft, historyDataView,
          tabLayoutConversion, tvCancel, tvSelect);
    }
    // getResourceName turns the leftover id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
