/*
 * Holds the old-price and new-price text views of a popup laid out in a LinearLayoutCompat. The
 * inflate overloads load view_exchange_price_changed_popup and hand it to bind, and bind can also
 * wrap a view inflated elsewhere. Lookup runs old price first, then new price, and stops at the
 * first one that is absent.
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

public final class ViewExchangePriceChangedPopupBinding implements ViewBinding {
  public final AppCompatTextView newPriceView;

  public final AppCompatTextView oldPriceView;

  private ViewExchangePriceChangedPopupBinding(LinearLayoutCompat rootView,
      AppCompatTextView oldPriceView, AppCompatTextView newPriceView) {
    this.rootView = rootView;
    this.oldPriceView = oldPriceView;
    this.newPriceView = newPriceView;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ViewExchangePriceChangedPopupBinding bind(View rootView) {
    int id;
    id = ResourceIds.priceChangedOldPrice;
    AppCompatTextView oldPriceView = ViewBindings.findChildViewById(rootView, id);
    if (oldPriceView != null) {
      // Reached only after the old price was found, so a failure from this point on reports
      // priceChangedNewPrice rather than the old-price ID.
      id = ResourceIds.priceChangedNewPrice;
      AppCompatTextView newPriceView = ViewBindings.findChildViewById(rootView, id);
      if (newPriceView != null) {
        return new ViewExchangePriceChangedPopupBinding((LinearLayoutCompat)rootView, oldPriceView,newPriceView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes a null parent and no attach, so the returned root is detached and the inflater ignores
   * its layout_ attributes, having no parent to build layout params from.
   */
  public static ViewExchangePriceChangedPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewExchangePriceChangedPopupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(LayoutIds.view_exchange_price_changed_popup, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  private final LinearLayoutCompat rootView;
}
