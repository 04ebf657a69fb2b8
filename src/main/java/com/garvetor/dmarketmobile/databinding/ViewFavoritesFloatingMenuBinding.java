/*
 * Binds an existing floating-menu view with two MaterialButtons, found under
 * floatingMenuFirstButton and floatingMenuDmItemsButton. There is no inflate method, so the caller
 * supplies the view and the root stays an untyped View. bind checks the buttons in that order and
 * throws on the first one missing.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewFavoritesFloatingMenuBinding implements ViewBinding {
  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  private ViewFavoritesFloatingMenuBinding(View rootView, MaterialButton firstButton,
      MaterialButton secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewFavoritesFloatingMenuBinding bind(View rootView) {
    int id;
    id = ResourceIds.floatingMenuFirstButton;
    MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
    if (firstButton != null) {
      // The second button uses the DM-items button ID, the same ID that ViewExchangeDmItemsBinding
      // binds as its actionButton.
      id = ResourceIds.floatingMenuDmItemsButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton != null) {
        return new ViewFavoritesFloatingMenuBinding(rootView, firstButton, secondButton);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private final View rootView;
}
