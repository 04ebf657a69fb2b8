/*
 * Binds a layout with no named child views, so the binding keeps only the inflated root. inflate
 * creates the view and bind wraps it after a null check.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public final class ViewItemSpace8Binding implements ViewBinding {
  private final View rootView;

  private ViewItemSpace8Binding(View rootView) {
    this.rootView = rootView;
  }

  public static ViewItemSpace8Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewItemSpace8Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.viewItemSpace8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewItemSpace8Binding bind(View rootView) {
    // Rejects null explicitly; the constructor would otherwise accept it, and getRoot would later
    // return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewItemSpace8Binding(rootView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
