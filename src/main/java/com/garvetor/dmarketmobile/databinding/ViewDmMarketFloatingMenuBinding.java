/*
 * Binds an existing view that holds two MaterialButtons of a floating menu, looked up by ID below
 * the given root. There is no inflate method, so the caller supplies an already-inflated view and
 * the root is kept as a plain View. bind checks the first button before the second and throws if
 * either is absent, naming the ID that failed.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDmMarketFloatingMenuBinding implements ViewBinding {
  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  private ViewDmMarketFloatingMenuBinding(View rootView, MaterialButton firstButton,
      MaterialButton secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewDmMarketFloatingMenuBinding bind(View rootView) {
    int id;
    id = ResourceIds.floatingMenuFirstButton;
    MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
    if (firstButton != null) {
      // The second button field is filled from floatingMenuMarketButton, not from an ID named
      // after the field.
      id = ResourceIds.floatingMenuMarketButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton != null) {
        return new ViewDmMarketFloatingMenuBinding(rootView, firstButton, secondButton);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private final View rootView;
}
