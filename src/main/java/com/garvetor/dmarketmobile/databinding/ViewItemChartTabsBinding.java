/*
 * Binds a layout whose root is a single TabLayout, exposing it as both the root and the tabs
 * field. inflate builds the view and passes it to bind, which makes no child lookups.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewItemChartTabsBinding implements ViewBinding {
  private final TabLayout rootView;

  public final TabLayout tabs;

  private ViewItemChartTabsBinding(TabLayout rootView, TabLayout tabs) {
    this.rootView = rootView;
    this.tabs = tabs;
  }

  public static ViewItemChartTabsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    View v = inflater.inflate(LayoutIds.view_item_chart_tabs, root, false);
    if(attachToRoot) {
      root.addView(v);
    }
    return bind(v);
  }

  public static ViewItemChartTabsBinding bind(View rootView) {
    // With no child lookups there is no missing-ID path, so a null root is rejected explicitly
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // tabs and rootView are the same instance; a root of any other type throws ClassCastException.
    TabLayout tabs = (TabLayout) rootView;
    return new ViewItemChartTabsBinding((TabLayout) rootView, tabs);
  }

  public static ViewItemChartTabsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public TabLayout getRoot() {
    return rootView;
  }
}
