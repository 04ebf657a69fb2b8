/*
 * Binds a layout whose root is a single AppCompatTextView. inflate builds the view and hands it to
 * bind, which checks for null and casts the root. Because the root is the only view, title and
 * getRoot return the same object.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewItemSellItemsUnavailableItemsTitleBinding implements ViewBinding {
  private final AppCompatTextView rootView;

  public final AppCompatTextView title;

  private ViewItemSellItemsUnavailableItemsTitleBinding(AppCompatTextView rootView,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  public static ViewItemSellItemsUnavailableItemsTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewItemSellItemsUnavailableItemsTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout parameters.
    // Attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.viewItemSellItemsUnavailableItemsTitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewItemSellItemsUnavailableItemsTitleBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView title = (AppCompatTextView) rootView;

    return new ViewItemSellItemsUnavailableItemsTitleBinding((AppCompatTextView) rootView, title);
  }

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
