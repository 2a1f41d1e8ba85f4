/*
 * Binds the activity_search layout to twelve typed view fields. inflate creates the tree and
 * delegates to bind, which finds each required child by id in a fixed order and either returns a
 * fully populated binding or throws naming the first id it could not find. The instance only holds
 * references, so widget state such as the text in etSearch lives in the views themselves.
 */
package com.dallevex.gwfyq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevex.gwfyq.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btClear;

  @NonNull
  public final ImageView btClearHistory;

  @NonNull
  public final ImageView btnMainLeft;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as EditText, so the layout's et_search view must be an EditText or a subclass, or the
   * lookup in bind fails with a cast error.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final ImageView ivConvert;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final LinearLayout translateContentLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvContent;

  /**
   * Only bind calls this, after checking each view, so callers can rely on every public field
   * being non-null.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView btClear,
      @NonNull ImageView btClearHistory, @NonNull ImageView btnMainLeft,
      @NonNull LinearLayout contentLayout, @NonNull EditText etSearch,
      @NonNull LinearLayout historyLayout, @NonNull ImageView ivConvert,
      @NonNull RecyclerView rvHistory, @NonNull LinearLayout translateContentLayout,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btClear = btClear;
    this.btClearHistory = btClearHistory;
    this.btnMainLeft = btnMainLeft;
    this.contentLayout = contentLayout;
    this.etSearch = etSearch;
    this.historyLayout = historyLayout;
    this.ivConvert = ivConvert;
    this.rvHistory = rvHistory;
    this.translateContentLayout = translateContentLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent; the returned root is detached and has no layout
    // params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout's root
    // rather than parent, which is what bind needs; layout params still come from parent when one
    // is passed.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // with no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break anywhere in this block skips the constructor call and lands on the throw after it.
    missingId: {
      // Order matters only for the error message: if both bt_clear and tv_content are absent, the
      // exception names bt_clear because the search stops there.
      id = R.id.bt_clear;
      ImageView btClear = ViewBindings.findChildViewById(rootView, id);
      if (btClear == null) {
        break missingId;
      }

      id = R.id.bt_clear_history;
      ImageView btClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (btClearHistory == null) {
        break missingId;
      }

      id = R.id.btn_main_left;
      ImageView btnMainLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnMainLeft == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.iv_convert;
      ImageView ivConvert = ViewBindings.findChildViewById(rootView, id);
      if (ivConvert == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.translate_content_layout;
      LinearLayout translateContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (translateContentLayout == null) {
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast of rootView runs only after all lookups succeed, so a non-LinearLayout root
      // surfaces as ClassCastException rather than as a missing-view error.
      return new ActivitySearchBinding((LinearLayout) rootView, btClear, btClearHistory, btnMainLeft,
          contentLayout, etSearch, historyLayout, ivConvert, rvHistory, translateContentLayout,
          tv1, tv2, tvContent);
    }
    // Turns the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
