/*
 * Wraps a layout whose root is a LinearLayout and which exposes no child views, so the binding
 * holds only the root that getRoot returns.
 */
package com.dallevex.gwfyq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.gwfyq.R;

public final class FragmentPhotographBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentPhotographBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotographBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotographBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, while the optional parent
    // lends it layout params.
    View root = inflater.inflate(R.layout.fragment_photograph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotographBinding bind(@NonNull View rootView) {
    // A cast of null succeeds silently, so this check is what stops a null root from being stored
    // and later returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPhotographBinding((LinearLayout) rootView);
  }
}
