/*
 * Wraps a layout whose only exposed view is its root. bind checks for null and stores the root
 * without a cast, so any View class works.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ViewItemFilterVerticalSpaceLargeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewItemFilterVerticalSpaceLargeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemFilterVerticalSpaceLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemFilterVerticalSpaceLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, not parent. When attachToParent is
    // true the root is added afterwards, and parent must not be null.
    View root = inflater.inflate(LayoutIds.view_item_filter_vertical_space_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemFilterVerticalSpaceLargeBinding bind(@NonNull View rootView) {
    // With no lookups or casts, this check is the only failure bind reports, and a null root is
    // rejected immediately with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewItemFilterVerticalSpaceLargeBinding(rootView);
  }
}
