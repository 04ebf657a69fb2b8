/*
 * Holds the old-price and new-price text views of a popup whose root is a LinearLayoutCompat. They
 * are found under the same priceChangedOldPrice and priceChangedNewPrice IDs as in
 * ViewExchangePriceChangedPopupBinding, but inflated from view_instant_price_changed_popup. Both
 * inflate overloads end in bind, which checks the old price first, then the new price.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewInstantPriceChangedPopupBinding implements ViewBinding {
  public final AppCompatTextView newPriceView;

  public final AppCompatTextView oldPriceView;

  private ViewInstantPriceChangedPopupBinding(LinearLayoutCompat rootView,
      AppCompatTextView oldPriceView, AppCompatTextView newPriceView) {
    this.rootView = rootView;
    this.oldPriceView = oldPriceView;
    this.newPriceView = newPriceView;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ViewInstantPriceChangedPopupBinding bind(View rootView) {
    int id;
    // If this first lookup fails, id is not reassigned, so the exception names
    // priceChangedOldPrice even if the new price is missing too.
    id = ResourceIds.priceChangedOldPrice;
    AppCompatTextView oldPriceView = ViewBindings.findChildViewById(rootView, id);
    if (oldPriceView != null) {
      id = ResourceIds.priceChangedNewPrice;
      AppCompatTextView newPriceView = ViewBindings.findChildViewById(rootView, id);
      if (newPriceView != null) {
        return new ViewInstantPriceChangedPopupBinding((LinearLayoutCompat)rootView, oldPriceView,newPriceView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewInstantPriceChangedPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewInstantPriceChangedPopupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the view is added with
    // parent.addView, so parent must then be non-null.
    View view = inflater.inflate(LayoutIds.view_instant_price_changed_popup, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  private final LinearLayoutCompat rootView;
}
