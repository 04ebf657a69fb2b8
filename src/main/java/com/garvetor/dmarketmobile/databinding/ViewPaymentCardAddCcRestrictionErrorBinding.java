/*
 * Binds the card-add restriction error layout, a ConstraintLayout root with an icon, a message, a
 * title and a MaterialButton. `inflate` creates the tree, and `bind` resolves the four children by
 * id in a fixed order before building an immutable holder. The first child that cannot be found
 * ends binding with a NullPointerException naming that id, so no partially filled binding is ever
 * returned.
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

public final class ViewPaymentCardAddCcRestrictionErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private ViewPaymentCardAddCcRestrictionErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull TextView messageText,
      @NonNull TextView titleText, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.titleText = titleText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentCardAddCcRestrictionErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentCardAddCcRestrictionErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With `attachToParent` true, `parent` must be non-null because the root is added to it by
    // hand. The inflater only uses `parent` to build layout parameters.
    View root = inflater.inflate(LayoutIds.view_payment_card_add_cc_restriction_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentCardAddCcRestrictionErrorBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block jumps to the throw with `id` set to the lookup that just failed.
    // With the icon present but the message missing, the error names ccRestrictionMessage even if
    // later children are absent too.
    missingId: {
      id = ResourceIds.ccRestrictionIcon;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.ccRestrictionMessage;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.ccRestrictionTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The generic id `actionButton` is also looked up by the delete failure and success
      // bindings. Each search stays inside this root, so the button found is the one in this
      // layout.
      id = ResourceIds.actionButton;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a non-ConstraintLayout root passes the
      // lookups and then fails here with ClassCastException.
      return new ViewPaymentCardAddCcRestrictionErrorBinding((ConstraintLayout) rootView,
          iconImage, messageText, titleText, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
