/*
 * Keeps direct references to the icon image and the title text switcher inside an offer items
 * header. No inflate method exists here, so the header view must already be inflated. bind looks
 * up both children beneath the given root and returns a binding only when both exist. Otherwise it
 * throws and names the first child it could not find, so the fields never need null checks.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import android.view.View;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemsHeaderOfferBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextSwitcher switcher;

  private ViewItemsHeaderOfferBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
      @NonNull TextSwitcher switcher) {
    this.rootView = rootView;
    this.icon = icon;
    this.switcher = switcher;
  }

  @NonNull
  public static ViewItemsHeaderOfferBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break leaves it holding the failed identifier;
    // with the icon found and the title absent, id stays itemsHeaderTitle and the message names
    // that resource.
    missingId: {
      id = ResourceIds.itemsHeaderIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.itemsHeaderTitle;
      TextSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      return new ViewItemsHeaderOfferBinding(rootView, icon, switcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
