/*
 * Wraps a layout whose root is itself a TabLayout, so bind needs no child lookups and both fields
 * refer to the same view. Callers use inflate to create it, optionally attaching to a parent, or
 * bind to wrap an existing root.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewItemNewTargetEditorTabsBinding implements ViewBinding {
  private final TabLayout rootView;

  public final TabLayout tabLayout;

  private ViewItemNewTargetEditorTabsBinding(TabLayout rootView, TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  public static ViewItemNewTargetEditorTabsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int layoutId = LayoutIds.view_item_new_target_editor_tabs;
    View view = inflater.inflate(layoutId, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ViewItemNewTargetEditorTabsBinding bind(View rootView) {
    // Unlike the bindings that look up children, this one rejects a null root up front with a
    // NullPointerException naming the argument, and a root that is not a TabLayout fails the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TabLayout tabLayout = (TabLayout) rootView;

    return new ViewItemNewTargetEditorTabsBinding((TabLayout) rootView, tabLayout);
  }

  public static ViewItemNewTargetEditorTabsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public TabLayout getRoot() {
    return rootView;
  }
}
