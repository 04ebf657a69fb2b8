/*
 * Binds the payment card deletion failure layout, a ConstraintLayout root with a MaterialButton,
 * an icon and a message text. `inflate` builds the tree and passes the root to `bind`. `bind`
 * finds the three children by id in a fixed order and wraps them in an immutable holder. The first
 * missing child ends binding with a NullPointerException naming its resource.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ViewPaymentCardDeleteFailureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView messageText;

  private ViewPaymentCardDeleteFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull AppCompatImageView iconImage,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentCardDeleteFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentCardDeleteFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When `attachToParent` is true, `parent` must not be null, because the root is added to it
    // explicitly after inflation.
    View root = inflater.inflate(LayoutIds.view_payment_card_delete_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentCardDeleteFailureBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with `id` still holding that lookup. If the button
    // and icon are both missing, only actionButton is reported because it is checked first.
    missingId: {
      id = ResourceIds.actionButton;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The icon and message ids are specific to this failure layout, while the button uses the
      // shared `actionButton` id. The search is limited to this root, so reusing that id elsewhere
      // does not interfere.
      id = ResourceIds.deleteFailureIcon;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.deleteFailureMessage;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root cast happens after the lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewPaymentCardDeleteFailureBinding((ConstraintLayout) rootView, actionButton,
          iconImage, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
