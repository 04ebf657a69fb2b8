/*
 * Binds the view_items_header_market_value layout, a lone AppCompatTextView root. The inflate
 * overloads inflate it and pass it to bind, which rejects null, casts it and wraps it with no
 * child lookups.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewItemsHeaderMarketValueBinding implements ViewBinding {
  private final AppCompatTextView rootView;

  private ViewItemsHeaderMarketValueBinding(AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  public static ViewItemsHeaderMarketValueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  public static ViewItemsHeaderMarketValueBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_items_header_market_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewItemsHeaderMarketValueBinding bind(View rootView) {
    // This is the only input check, since there are no child views to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new ViewItemsHeaderMarketValueBinding((AppCompatTextView) rootView);
  }

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
