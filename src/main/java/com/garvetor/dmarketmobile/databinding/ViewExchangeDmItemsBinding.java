/*
 * Binds an existing view that holds a single MaterialButton, found under floatingMenuDmItemsButton
 * and exposed as actionButton. bind returns the binding when the button is found; otherwise it
 * throws a NullPointerException carrying the full resource name of that ID.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewExchangeDmItemsBinding implements ViewBinding {
  public final MaterialButton actionButton;

  private ViewExchangeDmItemsBinding(View rootView, MaterialButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewExchangeDmItemsBinding bind(View rootView) {
    int id;
    id = ResourceIds.floatingMenuDmItemsButton;
    MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
    // If the lookup fails, id still holds the button's ID, and the next lines turn it into the
    // exception message.
    if (actionButton != null) return new ViewExchangeDmItemsBinding(rootView, actionButton);
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private final View rootView;
}
