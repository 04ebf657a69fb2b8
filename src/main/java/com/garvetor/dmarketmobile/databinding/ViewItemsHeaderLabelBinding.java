/*
 * Binds the view_items_header_label layout, which is a single AppCompatTextView root with no
 * children to look up. Both inflate overloads inflate it and pass it to bind, which checks it for
 * null and wraps it.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewItemsHeaderLabelBinding implements ViewBinding {
  private final AppCompatTextView rootView;

  private ViewItemsHeaderLabelBinding(AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  public static ViewItemsHeaderLabelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView is called on parent when attachToParent is true, so parent must then be non-null.
   */
  public static ViewItemsHeaderLabelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_items_header_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewItemsHeaderLabelBinding bind(View rootView) {
    // With no child lookups, this is the only check on the input.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is an AppCompatTextView.
    return new ViewItemsHeaderLabelBinding((AppCompatTextView) rootView);
  }

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
