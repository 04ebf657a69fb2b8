/*
 * Binds a layout made of a single AppCompatTextView with no children, exposing it only through
 * getRoot.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources3.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class ViewActionBarCountryIndicatorValueBinding implements ViewBinding {
  private final AppCompatTextView root;

  private ViewActionBarCountryIndicatorValueBinding(AppCompatTextView root) {
    this.root = root;
  }

  @Override
  public AppCompatTextView getRoot() {
    return root;
  }

  public static ViewActionBarCountryIndicatorValueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewActionBarCountryIndicatorValueBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The one-argument overload sends a null parent and false here, so the view comes back
    // detached; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds.view_action_bar_country_indicator_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewActionBarCountryIndicatorValueBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed; the only checks are the null test above and this cast, which
    // fails if the root is another view type.
    return new ViewActionBarCountryIndicatorValueBinding((AppCompatTextView) rootView);
  }
}
