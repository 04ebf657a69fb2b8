/*
 * Binds the controls part of a payment card list row, a LinearLayout root holding a single
 * MaterialButton. `inflate` builds the tree and `bind` finds the button by id. With only one child
 * there is no labeled block: a missing button throws a NullPointerException naming
 * cardControlButton right away.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ViewPaymentCardListItemCardControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  private ViewPaymentCardListItemCardControlsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentCardListItemCardControlsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentCardListItemCardControlsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` only provides layout parameters; it must be non-null when `attachToParent` is true,
    // since `addView` is then called on it.
    View root = inflater.inflate(LayoutIds.view_payment_card_list_item_card_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentCardListItemCardControlsBinding bind(@NonNull View rootView) {
    // Unlike the other children in these layouts, the button is found by the cardControlButton id
    // even though the field is named actionButton.
    int id = ResourceIds.cardControlButton;
    MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
    if (actionButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout only after the button is found, so a root of another type
    // fails here with ClassCastException.
    return new ViewPaymentCardListItemCardControlsBinding((LinearLayout) rootView, actionButton);
  }
}
