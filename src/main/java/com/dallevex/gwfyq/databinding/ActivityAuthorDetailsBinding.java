/*
 * Exposes the views of the activity_author_details layout as typed final fields. One of them is
 * the project's RoundedImageView, and the others are standard ImageViews and TextViews. Both
 * inflate overloads load the layout and hand its root to bind. bind looks up five children by id
 * and builds the binding only if every one is found, otherwise throwing with the first missing id.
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

import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.Utils.view.Rounded.RoundedImageView;

/**
 * 作者详情
 */
public final class ActivityAuthorDetailsBinding implements ViewBinding {

  /**
   * The layout's root view, reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMainLeft;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContent;

  private ActivityAuthorDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnMainLeft, @NonNull ImageView ivCollect,
      @NonNull RoundedImageView ivHead, @NonNull TextView tvAuthor, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnMainLeft = btnMainLeft;
    this.ivCollect = ivCollect;
    this.ivHead = ivHead;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does when asked. attachToParent true with a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_author_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Unlike some other layouts, this one has no bannerBox, so checking starts at btn_main_left.
    // id is set before each lookup so that a break leaves the failing id behind.
    missingId: {
      id = R.id.btn_main_left;
      ImageView btnMainLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnMainLeft == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // The lookup's result is assigned to a RoundedImageView local, so a view with this id of
      // another type throws ClassCastException here rather than returning null.
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast requires rootView to be a
      // LinearLayout.
      return new ActivityAuthorDetailsBinding((LinearLayout) rootView, btnMainLeft, ivCollect,
          ivHead, tvAuthor, tvContent);
    }
    // Resolves the leftover id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
