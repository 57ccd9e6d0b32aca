/*
 * Binds the dialog_treasure_invite layout: a FrameLayout root holding the QR code image and the
 * picture frame. inflate always inflates the layout detached and attaches it by hand when asked.
 * bind looks up both views in order and throws with the resource name of the first one it does not
 * find, so a layout missing either view fails at bind time.
 */
package com.prinotro.cgdzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.cgdzz.R;

public final class DialogTreasureInviteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final FrameLayout layoutPicture;

  private DialogTreasureInviteBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivQrCode, @NonNull FrameLayout layoutPicture) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.layoutPicture = layoutPicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTreasureInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTreasureInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout itself, while the parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.dialog_treasure_invite, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTreasureInviteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ivQrCode;
      // findChildViewById searches the root's descendants, not the root itself.
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layoutPicture;
      // Reached only after ivQrCode was found, so id now names layoutPicture if this lookup fails.
      FrameLayout layoutPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicture == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new DialogTreasureInviteBinding((FrameLayout) rootView, ivQrCode, layoutPicture);
    }
    // getResourceName gives the full name, such as com.prinotro.cgdzz:id/layoutPicture, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
