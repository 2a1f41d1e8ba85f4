/*
 * Binds the activity_sentences_details layout to six typed views under a LinearLayout root.
 * inflate creates the tree from that layout and passes it to bind, which looks up each child by id
 * and calls the private constructor only when all are found; otherwise it throws naming the first
 * missing id.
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

public final class ActivitySentencesDetailsBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the passed view to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMainLeft;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final TextView tvAppreciation;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExplain;

  /**
   * Reached only from bind, so every field is non-null once an instance exists.
   */
  private ActivitySentencesDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnMainLeft, @NonNull ImageView ivCollect,
      @NonNull TextView tvAppreciation, @NonNull TextView tvAuthor, @NonNull TextView tvContent,
      @NonNull TextView tvExplain) {
    this.rootView = rootView;
    this.btnMainLeft = btnMainLeft;
    this.ivCollect = ivCollect;
    this.tvAppreciation = tvAppreciation;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvExplain = tvExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySentencesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySentencesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's root; parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_sentences_details, parent, false);
    if (attachToParent) {
      // Manual attach: a true flag with a null parent would fail here, since parent is used
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySentencesDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked first, so a tree missing btn_main_left and tv_explain reports btn_main_left.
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

      id = R.id.tv_appreciation;
      TextView tvAppreciation = ViewBindings.findChildViewById(rootView, id);
      if (tvAppreciation == null) {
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

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, so a non-LinearLayout root throws
      // ClassCastException here after all lookups pass.
      return new ActivitySentencesDetailsBinding((LinearLayout) rootView, btnMainLeft, ivCollect,
          tvAppreciation, tvAuthor, tvContent, tvExplain);
    }
    // id still holds the last id tried, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
