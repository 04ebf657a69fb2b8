/*
 * Binds a layout whose root is a ConstraintLayout to typed fields for two MaterialButtons and one
 * TextView. Both inflate methods build the tree and end in bind. bind looks up each child by id in
 * a fixed order and either returns a fully populated instance or throws, naming the first id it
 * could not find.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemAuthorizeRequiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MaterialButton secondaryButton;

  private ViewItemAuthorizeRequiredBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton primaryButton, @NonNull final TextView messageText,
      @NonNull final MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.messageText = messageText;
    this.secondaryButton = secondaryButton;
  }

  @NonNull
  public static ViewItemAuthorizeRequiredBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemAuthorizeRequiredBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams from it. attachToRoot stays false so
    // inflate returns the layout root rather than the parent, and bind needs that root.
    final View root = inflater.inflate(LayoutIds.view_item_authorize_required, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this addView call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemAuthorizeRequiredBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out while id still holds the id that failed. For example, if
    // messageText is absent, id equals ResourceIds.authorizeMessageText when the throw below runs.
    missingId: {
      id = ResourceIds.authorizePrimaryButton;
      final MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.authorizeMessageText;
      final TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.authorizeSecondaryButton;
      final MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewItemAuthorizeRequiredBinding((ConstraintLayout) rootView, primaryButton,
          messageText, secondaryButton);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
