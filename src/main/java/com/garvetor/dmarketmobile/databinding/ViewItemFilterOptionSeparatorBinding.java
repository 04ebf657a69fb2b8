/*
 * Wraps a layout that is a single plain View. bind keeps the root as both rootView and
 * separatorView without a cast, so any View class is accepted.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ViewItemFilterOptionSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View separatorView;

  private ViewItemFilterOptionSeparatorBinding(@NonNull View rootView,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemFilterOptionSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemFilterOptionSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated view is returned instead of parent and passed to bind.
    // Attaching happens afterwards, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_item_filter_option_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemFilterOptionSeparatorBinding bind(@NonNull View rootView) {
    // With no cast and no lookup, this null check is the only failure bind can report, with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View separatorView = rootView;

    return new ViewItemFilterOptionSeparatorBinding(rootView, separatorView);
  }
}
