/*
 * Binds view_label_new, whose root is itself a TextView, so the binding carries only that root and
 * does no child lookups.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding for the view_label_new layout. */
public final class ViewLabelNewBinding implements ViewBinding {
  private final TextView root;

  private ViewLabelNewBinding(TextView root) {
    this.root = root;
  }

  public static ViewLabelNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached only when attachToParent is true, which then
    // needs a non-null parent.
    android.view.View root = inflater.inflate(LayoutIds.view_label_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewLabelNewBinding bind(android.view.View rootView) {
    // A null rootView fails here with a NullPointerException naming the parameter. A non-null view
    // that is not a TextView fails the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLabelNewBinding((TextView) rootView);
  }

  public static ViewLabelNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public TextView getRoot() {
    return root;
  }

}
