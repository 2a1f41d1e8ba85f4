/*
 * Exposes the views of the activity_audio_translate layout as typed final fields: one
 * LinearLayoutCompat, seven ImageViews and four TextViews. Both inflate overloads load the layout
 * and pass its root to bind. bind looks up all twelve children by id in a fixed order and
 * constructs the object only when each is found. Otherwise it throws, naming the first missing id.
 * The binding holds no other state, so one instance per inflated view is all it needs.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevex.gwfyq.R;

/**
 * 语音翻译
 */
public final class ActivityAudioTranslateBinding implements ViewBinding {

  /**
   * The layout's root view, reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat bannerBox;

  @NonNull
  public final ImageView btnMainLeft;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivConvert;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivPhotograph;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvTranslate;

  /**
   * Private, so instances come only from bind. bind passes each view after checking it is
   * non-null, which keeps the NonNull annotations true.
   */
  private ActivityAudioTranslateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat bannerBox, @NonNull ImageView btnMainLeft,
      @NonNull ImageView ivCollect, @NonNull ImageView ivConvert, @NonNull ImageView ivCopy,
      @NonNull ImageView ivPhotograph, @NonNull ImageView ivSearch, @NonNull ImageView ivVoice,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvOriginal,
      @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.bannerBox = bannerBox;
    this.btnMainLeft = btnMainLeft;
    this.ivCollect = ivCollect;
    this.ivConvert = ivConvert;
    this.ivCopy = ivCopy;
    this.ivPhotograph = ivPhotograph;
    this.ivSearch = ivSearch;
    this.ivVoice = ivVoice;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvOriginal = tvOriginal;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so a parent only
    // supplies layout params here. attachToParent true needs a non-null parent, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_audio_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioTranslateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The checks run in field order, from bannerBox through tv_translate. id always holds the most
    // recent lookup, so after a break it names the view that failed.
    missingId: {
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

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_convert;
      ImageView ivConvert = ViewBindings.findChildViewById(rootView, id);
      if (ivConvert == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_photograph;
      ImageView ivPhotograph = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotograph == null) {
        break missingId;
      }

      // Example: if the layout lacks iv_search, the six lookups from bannerBox to iv_photograph
      // succeed. This one returns null, id stays at R.id.iv_search, the remaining five lookups
      // never run, and the exception names iv_search.
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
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

      id = R.id.tv_original;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new ActivityAudioTranslateBinding((LinearLayout) rootView, bannerBox, btnMainLeft,
          ivCollect, ivConvert, ivCopy, ivPhotograph, ivSearch, ivVoice, tv1, tv2, tvOriginal,
          tvTranslate);
    }
    // Converts the leftover id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
