/*
 * Binds a layout whose root is itself a TextSwitcher, so the binding holds one view reachable
 * through two fields.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import app.resources3.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class ViewActionBarCountryIndicatorBinding implements ViewBinding {
  private final TextSwitcher root;

  /**
   * Same object as root; bind assigns both from the single rootView.
   */
  public final TextSwitcher switcher;

  private ViewActionBarCountryIndicatorBinding(TextSwitcher root, TextSwitcher switcher) {
    this.root = root;
    this.switcher = switcher;
  }

  @Override
  public TextSwitcher getRoot() {
    return root;
  }

  public static ViewActionBarCountryIndicatorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewActionBarCountryIndicatorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout parameters;
    // attaching is done by hand below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_action_bar_country_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewActionBarCountryIndicatorBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextSwitcher.
    TextSwitcher switcher = (TextSwitcher) rootView;

    return new ViewActionBarCountryIndicatorBinding((TextSwitcher) rootView, switcher);
  }
}
