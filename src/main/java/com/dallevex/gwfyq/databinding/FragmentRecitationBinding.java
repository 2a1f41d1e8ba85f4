/*
 * Binds a layout rooted in a LinearLayout to eight views: a ShapeLinearLayout, a
 * CircularProgressView, a RoundedImageView, two ImageViews, a PullToRefreshLayout, a RecyclerView
 * and a TextView. Inflation runs through bind, which looks up each view by id in a fixed order.
 * bind returns the binding only when all eight are found; otherwise it throws with the resource
 * name of the id it did not find. The fields are final and set once in the private constructor.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.Utils.view.CircularProgressView;
import com.dallevex.gwfyq.Utils.view.Rounded.RoundedImageView;

public final class FragmentRecitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout audioLayout;

  @NonNull
  public final CircularProgressView circularProgressView;

  @NonNull
  public final RoundedImageView ivKnowledge;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  /**
   * Looked up by the same R.id.personal_dynamic_pull_refresh constant that
   * FragmentCollectionAttachmentBinding uses; each lookup searches only under the root passed to
   * bind, so the two layouts do not clash.
   */
  @NonNull
  public final PullToRefreshLayout personalDynamicPullRefresh;

  @NonNull
  public final RecyclerView studyView;

  @NonNull
  public final TextView tvName;

  private FragmentRecitationBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout audioLayout, @NonNull CircularProgressView circularProgressView,
      @NonNull RoundedImageView ivKnowledge, @NonNull ImageView ivNext,
      @NonNull ImageView ivPrevious, @NonNull PullToRefreshLayout personalDynamicPullRefresh,
      @NonNull RecyclerView studyView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.circularProgressView = circularProgressView;
    this.ivKnowledge = ivKnowledge;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.personalDynamicPullRefresh = personalDynamicPullRefresh;
    this.studyView = studyView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; with attachToRoot false the call returns the
    // inflated root, which bind needs in order to find the children.
    View root = inflater.inflate(R.layout.fragment_recitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecitationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each step records its id before searching, so a break leaves id naming the view that came
    // back null and skips the return at the end.
    missingId: {
      id = R.id.audio_layout;
      ShapeLinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      // The typed local means that a view of another class under this id fails with
      // ClassCastException rather than reaching the missing-id path.
      id = R.id.circular_progress_view;
      CircularProgressView circularProgressView = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressView == null) {
        break missingId;
      }

      id = R.id.iv_knowledge;
      RoundedImageView ivKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (ivKnowledge == null) {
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

      id = R.id.personal_dynamic_pull_refresh;
      PullToRefreshLayout personalDynamicPullRefresh = ViewBindings.findChildViewById(rootView, id);
      if (personalDynamicPullRefresh == null) {
        break missingId;
      }

      id = R.id.study_view;
      RecyclerView studyView = ViewBindings.findChildViewById(rootView, id);
      if (studyView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only with all eight locals non-null; the cast to LinearLayout fails if the root is
      // some other type.
      return new FragmentRecitationBinding((LinearLayout) rootView, audioLayout,
          circularProgressView, ivKnowledge, ivNext, ivPrevious, personalDynamicPullRefresh,
          studyView, tvName);
    }
    // For example, if audio_layout through study_view are found but tv_name is not, id is
    // R.id.tv_name and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
