/*
 * Binds a layout whose root is itself the only bound view, an AppCompatTextView, so titleView and
 * getRoot return the same object. The inflate overloads load view_exchange_items_header and pass
 * it to bind, which needs no child lookups.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewExchangeItemsHeaderBinding implements ViewBinding {
  public final AppCompatTextView titleView;

  private ViewExchangeItemsHeaderBinding(AppCompatTextView rootView, AppCompatTextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }

  public static ViewExchangeItemsHeaderBinding bind(View rootView) {
    // No ID lookup happens here. The only checks are the null test and the cast, which throws
    // ClassCastException if the root is not an AppCompatTextView.
    if (rootView != null) return new ViewExchangeItemsHeaderBinding((AppCompatTextView)rootView, (AppCompatTextView)rootView);
    throw new NullPointerException("rootView");
  }

  public static ViewExchangeItemsHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewExchangeItemsHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(LayoutIds.view_exchange_items_header, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  private final AppCompatTextView rootView;
}
