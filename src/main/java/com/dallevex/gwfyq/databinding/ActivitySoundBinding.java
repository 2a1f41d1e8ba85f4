/*
 * Binds the activity_sound layout to six typed views, including the app's own WXVoiceButton and a
 * ShapeTextView from the imported shape library. inflate creates the tree and passes its root to
 * bind, which finds each required id in order and calls the private constructor only when all are
 * present. Any missing id ends the search with a NullPointerException naming it, so a returned
 * binding has no null fields.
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

import com.hjq.shape.view.ShapeTextView;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.Utils.view.WXVoiceButton;

public final class ActivitySoundBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the passed view to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat bannerBox;

  @NonNull
  public final ImageView btnMainLeft;

  /**
   * Typed as the app's WXVoiceButton, so the btn_wx_voice view in the layout must be that class or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final WXVoiceButton btnWxVoice;

  @NonNull
  public final LinearLayout hearLayout;

  @NonNull
  public final ShapeTextView tvAudioComplete;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind reaches this constructor, after it has confirmed each view exists.
   */
  private ActivitySoundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat bannerBox, @NonNull ImageView btnMainLeft,
      @NonNull WXVoiceButton btnWxVoice, @NonNull LinearLayout hearLayout,
      @NonNull ShapeTextView tvAudioComplete, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerBox = bannerBox;
    this.btnMainLeft = btnMainLeft;
    this.btnWxVoice = btnWxVoice;
    this.hearLayout = hearLayout;
    this.tvAudioComplete = tvAudioComplete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root rather than parent; parent,
    // when given, only provides layout params.
    View root = inflater.inflate(R.layout.activity_sound, parent, false);
    if (attachToParent) {
      // A true flag with a null parent would fail here, because addView is called on parent
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Searched first, so if bannerBox and tv_title are both absent the exception names
      // bannerBox.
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

      id = R.id.btn_wx_voice;
      // The generic lookup casts to WXVoiceButton on assignment; a view of another class under
      // this id throws ClassCastException here.
      WXVoiceButton btnWxVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnWxVoice == null) {
        break missingId;
      }

      id = R.id.hear_layout;
      LinearLayout hearLayout = ViewBindings.findChildViewById(rootView, id);
      if (hearLayout == null) {
        break missingId;
      }

      id = R.id.tv_audio_complete;
      ShapeTextView tvAudioComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioComplete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast rather than searched, so a root that is not a LinearLayout fails here
      // only after all six lookups pass.
      return new ActivitySoundBinding((LinearLayout) rootView, bannerBox, btnMainLeft, btnWxVoice,
          hearLayout, tvAudioComplete, tvTitle);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
