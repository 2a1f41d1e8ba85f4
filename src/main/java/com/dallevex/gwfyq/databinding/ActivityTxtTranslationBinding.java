package com.dallevex.gwfyq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.dallevex.gwfyq.R;

@SuppressWarnings("unused")
public final class ActivityTxtTranslationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btn1;

  @NonNull
  public final ImageView btnMainLeft;

  @NonNull
  public final ImageView ivImage;

  private ActivityTxtTranslationBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btn1, @NonNull ImageView btnMainLeft, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btnMainLeft = btnMainLeft;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxtTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Passing attachToParent
    // true with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.activity_txt_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtTranslationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource id.
    int id;
    missingId: {
      // Lookup order sets which id is reported: with btn_1 and iv_image both absent, id still
      // holds btn_1 at the break.
      id = R.id.btn_1;
      ShapeTextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_main_left;
      ImageView btnMainLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnMainLeft == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Only reached once all three lookups return non-null, so every public field is non-null.
      return new ActivityTxtTranslationBinding((LinearLayout) rootView, btn1, btnMainLeft, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
