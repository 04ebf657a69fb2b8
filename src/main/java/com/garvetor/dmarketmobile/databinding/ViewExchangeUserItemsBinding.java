/*
 * Wraps an existing view and exposes the MaterialButton stored under floatingMenuUserItemsButton
 * as actionButton. The binding is created only when that button is found below the root; otherwise
 * bind throws a NullPointerException whose message ends with the ID's resource name.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewExchangeUserItemsBinding implements ViewBinding {
  public final MaterialButton actionButton;

  private ViewExchangeUserItemsBinding(View rootView, MaterialButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewExchangeUserItemsBinding bind(View rootView) {
    int id;
    id = ResourceIds.floatingMenuUserItemsButton;
    MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
    if (actionButton != null) return new ViewExchangeUserItemsBinding(rootView, actionButton);
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Kept as a plain View because bind accepts any view type without casting it.
   */
  private final View rootView;
}
