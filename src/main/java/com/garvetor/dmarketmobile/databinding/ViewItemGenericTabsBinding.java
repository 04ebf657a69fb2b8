/*
 * Wraps a layout whose root is itself a TabLayout and exposes it both through getRoot and through
 * the tabLayout field, which are the same object. Nothing is looked up by id, so bind only checks
 * for null and casts.
 */
package com.garvetor.dmarketmobile.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

import app.resources3.LayoutIds;

public final class ViewItemGenericTabsBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  /**
   * Same instance as rootView; there is no separate child.
   */
  @NonNull
  public final TabLayout tabLayout;

  private ViewItemGenericTabsBinding(@NonNull TabLayout rootView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static ViewItemGenericTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null,false);
  }

  @NonNull
  public static ViewItemGenericTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_item_generic_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemGenericTabsBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a null view from producing a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used as the tab layout directly, since the layout has no separate child for it.
    TabLayout tabLayout = (TabLayout) rootView;

    return new ViewItemGenericTabsBinding((TabLayout) rootView, tabLayout);
  }

  @Override
  public TabLayout getRoot() {
    return rootView;
  }
}
