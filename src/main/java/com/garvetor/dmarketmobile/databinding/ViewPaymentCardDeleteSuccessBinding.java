/*
 * Binds the payment card deletion success layout, a ConstraintLayout root with a MaterialButton,
 * an icon and a message text. `inflate` builds the tree and hands the root to `bind`. `bind` looks
 * up the three children by id in a fixed order and stores them in an immutable holder. A missing
 * child stops binding with a NullPointerException naming the resource that was not found.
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

public final class ViewPaymentCardDeleteSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView messageText;

  private ViewPaymentCardDeleteSuccessBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewPaymentCardDeleteSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentCardDeleteSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` without attaching gives the root layout parameters suited to it. `parent`
    // must be non-null when `attachToParent` is true, since `addView` is called on it.
    View root = inflater.inflate(LayoutIds.view_payment_card_delete_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentCardDeleteSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out lands on the throw with `id` set to the failed lookup. For instance, a layout
    // lacking only the message text yields an error naming deleteSuccessMessage.
    missingId: {
      id = ResourceIds.actionButton;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The icon and message ids differ from the failure layout's, while the button shares the
      // `actionButton` id. Each binding searches only its own root.
      id = ResourceIds.deleteSuccessIcon;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.deleteSuccessMessage;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a wrong root type surfaces
      // here as ClassCastException.
      return new ViewPaymentCardDeleteSuccessBinding((ConstraintLayout) rootView, actionButton,
          iconImage, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
