/*
 * Binds the common tip popup layout, whose root is a CardView, to typed references for its title
 * and content text views. The inflate overloads inflate R.layout.popup_common_tip and delegate to
 * bind. bind checks both IDs and throws with the first missing one, so a returned binding always
 * holds both views.
 */
package com.prinotro.cgdzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.cgdzz.R;

public final class PopupCommonTipBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTipTitle;

  private PopupCommonTipBinding(@NonNull CardView rootView, @NonNull TextView tvTipContent,
      @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.tvTipContent = tvTipContent;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCommonTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCommonTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view explicitly, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_common_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCommonTipBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Content is looked up before the title; if both are missing, the content ID is the one
      // reported.
      id = R.id.tvTipContent;
      TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = R.id.tvTipTitle;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // The popup root must be a CardView, or this cast throws ClassCastException.
      return new PopupCommonTipBinding((CardView) rootView, tvTipContent, tvTipTitle);
    }
    // id is the ID of the lookup that failed; getResourceName gives it a readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
