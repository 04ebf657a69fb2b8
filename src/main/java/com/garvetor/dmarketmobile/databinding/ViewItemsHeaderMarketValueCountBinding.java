/*
 * Binds the view_items_header_market_value_count layout, whose whole content is one
 * AppCompatTextView root. Both inflate overloads pass it to bind, which checks it for null and
 * wraps it without searching for children.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewItemsHeaderMarketValueCountBinding implements ViewBinding {
  private final AppCompatTextView rootView;

  private ViewItemsHeaderMarketValueCountBinding(AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  public static ViewItemsHeaderMarketValueCountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added through parent.addView, so parent must not be null
   * then; otherwise parent only shapes the layout params.
   */
  public static ViewItemsHeaderMarketValueCountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_items_header_market_value_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewItemsHeaderMarketValueCountBinding bind(View rootView) {
    // Null is rejected here because no child lookup would otherwise touch the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException unless the root is an AppCompatTextView.
    return new ViewItemsHeaderMarketValueCountBinding((AppCompatTextView) rootView);
  }

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
