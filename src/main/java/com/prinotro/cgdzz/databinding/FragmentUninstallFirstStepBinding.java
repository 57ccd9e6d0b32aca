/*
 * Binds the first uninstall-step layout to typed references for its nine required views: a group,
 * a background image, a Lottie animation, a spacer and five text views. Both inflate overloads
 * inflate R.layout.fragment_uninstall_first_step and pass the root to bind. bind resolves each ID
 * in a fixed order and builds the binding only when all nine are found, so callers can use every
 * public field without null checks. If any view is missing, bind throws, naming that view's ID.
 */
package com.prinotro.cgdzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prinotro.cgdzz.R;

/**
 * Each public field is final and set once by bind, so a binding always refers to the views of one
 * inflated tree.
 */
public final class FragmentUninstallFirstStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group passes its visibility to the views it references, so one call on it
   * shows or hides several views together.
   */
  @NonNull
  public final Group groupUninstall;

  @NonNull
  public final ImageFilterView ivContentBackground;

  @NonNull
  public final LottieAnimationView ivUnInstallAnim;

  @NonNull
  public final Space spaceBackgroundTop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUnloadTitle;

  @NonNull
  public final TextView tvUnloadTitleHint;

  private FragmentUninstallFirstStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupUninstall, @NonNull ImageFilterView ivContentBackground,
      @NonNull LottieAnimationView ivUnInstallAnim, @NonNull Space spaceBackgroundTop,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvUnloadTitle, @NonNull TextView tvUnloadTitleHint) {
    this.rootView = rootView;
    this.groupUninstall = groupUninstall;
    this.ivContentBackground = ivContentBackground;
    this.ivUnInstallAnim = ivUnInstallAnim;
    this.spaceBackgroundTop = spaceBackgroundTop;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvUnloadTitle = tvUnloadTitle;
    this.tvUnloadTitleHint = tvUnloadTitleHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUninstallFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUninstallFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done explicitly, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_uninstall_first_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUninstallFirstStepBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Lookups stop at the first null. For example, if tvConfirm is absent, id is left as
    // R.id.tvConfirm, the last three lookups are skipped, and that ID is the one reported.
    missingId: {
      id = R.id.groupUninstall;
      Group groupUninstall = ViewBindings.findChildViewById(rootView, id);
      if (groupUninstall == null) {
        break missingId;
      }

      id = R.id.ivContentBackground;
      ImageFilterView ivContentBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivContentBackground == null) {
        break missingId;
      }

      id = R.id.ivUnInstallAnim;
      LottieAnimationView ivUnInstallAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivUnInstallAnim == null) {
        break missingId;
      }

      id = R.id.spaceBackgroundTop;
      Space spaceBackgroundTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceBackgroundTop == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvUnloadTitle;
      TextView tvUnloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloadTitle == null) {
        break missingId;
      }

      id = R.id.tvUnloadTitleHint;
      TextView tvUnloadTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloadTitleHint == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentUninstallFirstStepBinding((ConstraintLayout) rootView, groupUninstall,
          ivContentBackground, ivUnInstallAnim, spaceBackgroundTop, tvCancel, tvConfirm, tvContent,
          tvUnloadTitle, tvUnloadTitleHint);
    }
    // getResourceName turns the numeric ID of the first missing view into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
