/*
 * Binds the uninstall-animation layout to a typed reference to its one Lottie view. Both inflate
 * overloads build the view tree from R.layout.fragment_uninstall_anim and pass it to bind, so a
 * freshly inflated layout and an existing root are checked the same way and fail the same way if
 * the view is missing.
 */
package com.prinotro.cgdzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prinotro.cgdzz.R;

public final class FragmentUninstallAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivUnInstallAnim;

  private FragmentUninstallAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ivUnInstallAnim) {
    this.rootView = rootView;
    this.ivUnInstallAnim = ivUnInstallAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUninstallAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUninstallAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand below, so the parent only
    // supplies layout params; attachToParent true with a null parent reaches parent.addView on
    // null.
    View root = inflater.inflate(R.layout.fragment_uninstall_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUninstallAnimBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ivUnInstallAnim;
      LottieAnimationView ivUnInstallAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivUnInstallAnim == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentUninstallAnimBinding((ConstraintLayout) rootView, ivUnInstallAnim);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
