/*
 * Holds typed references to the four required child views of the activity_main layout, among them
 * a ViewPager2 and a PageNavigationView, plus its LinearLayout root. The inflate overloads build
 * the layout and hand the root to bind. bind checks the children in declaration order and either
 * returns a new instance or throws naming the first missing id.
 */
package com.dallevex.gwfyq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dallevex.gwfyq.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat bannerBox;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ViewPager2 mainVp;

  @NonNull
  public final PageNavigationView pnv;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat bannerBox, @NonNull ImageView ivCollect,
      @NonNull ViewPager2 mainVp, @NonNull PageNavigationView pnv) {
    this.rootView = rootView;
    this.bannerBox = bannerBox;
    this.ivCollect = ivCollect;
    this.mainVp = mainVp;
    this.pnv = pnv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is built unattached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation so the value passed to bind is this layout's root,
    // not parent; with true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bannerBox;
      LinearLayoutCompat bannerBox = ViewBindings.findChildViewById(rootView, id);
      if (bannerBox == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.main_vp;
      // If the view under main_vp is not a ViewPager2, the assignment from the generic lookup
      // throws ClassCastException before the null check is reached.
      ViewPager2 mainVp = ViewBindings.findChildViewById(rootView, id);
      if (mainVp == null) {
        break missingId;
      }

      id = R.id.pnv;
      PageNavigationView pnv = ViewBindings.findChildViewById(rootView, id);
      if (pnv == null) {
        break missingId;
      }

      // All four lookups succeeded here; the cast requires the layout's top element to be a
      // LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, bannerBox, ivCollect, mainVp, pnv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
