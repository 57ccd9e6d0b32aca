/*
 * Binds the activity_native_ad layout, whose root must be a FrameLayout; the binding needs no
 * child views. inflate always inflates the layout detached and then attaches it by hand when
 * asked. bind only casts the root.
 */
package com.prinotro.cgdzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinotro.cgdzz.R;

public final class ActivityNativeAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityNativeAdBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout itself rather than the parent, while the parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_native_ad, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativeAdBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout throws ClassCastException.
    return new ActivityNativeAdBinding((FrameLayout) rootView);
  }
}
