/*
 * Binds a layout whose root is a RecyclerView, exposed both through getRoot and as recyclerView,
 * which are the same object. The inflate overloads load view_filter_tag_root_layout_item and pass
 * the view to bind, where no child lookups take place.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ViewFilterTagRootLayoutItemBinding implements ViewBinding {
  public final RecyclerView recyclerView;

  private ViewFilterTagRootLayoutItemBinding(RecyclerView rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static ViewFilterTagRootLayoutItemBinding bind(View rootView) {
    // A null root throws NullPointerException with the message "rootView"; a root of another type
    // throws ClassCastException at the cast.
    if (rootView != null) return new ViewFilterTagRootLayoutItemBinding((RecyclerView)rootView, (RecyclerView)rootView);
    throw new NullPointerException("rootView");
  }

  public static ViewFilterTagRootLayoutItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewFilterTagRootLayoutItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View view = inflater.inflate(LayoutIds.view_filter_tag_root_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  private final RecyclerView rootView;
}
