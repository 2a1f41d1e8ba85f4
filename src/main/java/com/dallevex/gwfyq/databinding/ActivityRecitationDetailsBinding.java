/*
 * Binds the activity_recitation_details layout to typed view references. inflate builds the view
 * tree from that layout and hands its root to bind, which looks up twenty-three child views by id
 * and passes them, with the root, to the private constructor. Every field is final and set once,
 * so an instance is a fixed view of one inflated tree that callers reach through the public fields
 * and getRoot. bind throws as soon as any id is absent, so a returned binding never holds a null
 * view.
 */
package com.dallevex.gwfyq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.dallevex.gwfyq.R;

public final class ActivityRecitationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView audioListView;

  @NonNull
  public final LinearLayoutCompat bannerBox;

  @NonNull
  public final ImageView btnMainLeft;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLoop;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivRandom;

  @NonNull
  public final ImageView ivTabulation;

  @NonNull
  public final RelativeLayout myView;

  @NonNull
  public final ImageView pause;

  /**
   * Typed as the pull-to-refresh container from the imported library, so the view with this id in
   * the layout must be that class or a subclass.
   */
  @NonNull
  public final PullToRefreshLayout personalDynamicPullRefresh;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ShapeLinearLayout recitationListLayout;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvListNumber;

  @NonNull
  public final TextView tvLoop;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind (and from inflate through it); the non-null contract
   * on every field rests on bind's checks rather than on anything done here.
   */
  private ActivityRecitationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView audioListView, @NonNull LinearLayoutCompat bannerBox,
      @NonNull ImageView btnMainLeft, @NonNull ImageView ivCollect, @NonNull ImageView ivLoop,
      @NonNull ImageView ivNext, @NonNull ImageView ivPrevious, @NonNull ImageView ivRandom,
      @NonNull ImageView ivTabulation, @NonNull RelativeLayout myView, @NonNull ImageView pause,
      @NonNull PullToRefreshLayout personalDynamicPullRefresh, @NonNull ImageView play,
      @NonNull ShapeLinearLayout recitationListLayout, @NonNull SeekBar seekbar,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvAuthor, @NonNull TextView tvContent,
      @NonNull TextView tvEnd, @NonNull TextView tvListNumber, @NonNull TextView tvLoop,
      @NonNull TextView tvStart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.audioListView = audioListView;
    this.bannerBox = bannerBox;
    this.btnMainLeft = btnMainLeft;
    this.ivCollect = ivCollect;
    this.ivLoop = ivLoop;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ivRandom = ivRandom;
    this.ivTabulation = ivTabulation;
    this.myView = myView;
    this.pause = pause;
    this.personalDynamicPullRefresh = personalDynamicPullRefresh;
    this.play = play;
    this.recitationListLayout = recitationListLayout;
    this.seekbar = seekbar;
    this.topLayout = topLayout;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvEnd = tvEnd;
    this.tvListNumber = tvListNumber;
    this.tvLoop = tvLoop;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecitationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecitationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // while still returning the layout's own root, which bind needs, instead of parent itself.
    View root = inflater.inflate(R.layout.activity_recitation_details, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation; when attachToParent is true, parent must be
      // non-null because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecitationDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the throw below, and the return inside it is
    // reached only when all twenty-three lookups succeed.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one id is reported; if
      // both bannerBox and tv_title are absent, the message names bannerBox.
      id = R.id.audio_list_view;
      // findChildViewById is generic, so its result goes to the declared type without a written
      // cast; a view with this id but an incompatible class fails here with ClassCastException
      // instead of returning null.
      RecyclerView audioListView = ViewBindings.findChildViewById(rootView, id);
      if (audioListView == null) {
        break missingId;
      }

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

      id = R.id.iv_loop;
      ImageView ivLoop = ViewBindings.findChildViewById(rootView, id);
      if (ivLoop == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.iv_random;
      ImageView ivRandom = ViewBindings.findChildViewById(rootView, id);
      if (ivRandom == null) {
        break missingId;
      }

      id = R.id.iv_tabulation;
      ImageView ivTabulation = ViewBindings.findChildViewById(rootView, id);
      if (ivTabulation == null) {
        break missingId;
      }

      id = R.id.myView;
      RelativeLayout myView = ViewBindings.findChildViewById(rootView, id);
      if (myView == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.personal_dynamic_pull_refresh;
      PullToRefreshLayout personalDynamicPullRefresh = ViewBindings.findChildViewById(rootView, id);
      if (personalDynamicPullRefresh == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.recitation_list_layout;
      ShapeLinearLayout recitationListLayout = ViewBindings.findChildViewById(rootView, id);
      if (recitationListLayout == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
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

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_list_number;
      TextView tvListNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvListNumber == null) {
        break missingId;
      }

      id = R.id.tv_loop;
      TextView tvLoop = ViewBindings.findChildViewById(rootView, id);
      if (tvLoop == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a tree whose top view is not a LinearLayout
      // throws ClassCastException here even after every lookup has passed.
      return new ActivityRecitationDetailsBinding((LinearLayout) rootView, audioListView,
          bannerBox, btnMainLeft, ivCollect, ivLoop, ivNext, ivPrevious, ivRandom, ivTabulation,
          myView, pause, personalDynamicPullRefresh, play, recitationListLayout, seekbar, topLayout,
          tvAuthor, tvContent, tvEnd, tvListNumber, tvLoop, tvStart, tvTitle);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind and on both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
