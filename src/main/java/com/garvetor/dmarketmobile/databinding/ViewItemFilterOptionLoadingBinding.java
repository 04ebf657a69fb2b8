/*
 * Wraps the filter option loading layout, whose root LinearLayout is the only view it exposes. No
 * children are looked up, so bind can only fail on a null view or on a root of another type.
 */
package com.garvetor.dmarketmobile.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources3.LayoutIds;

public final class ViewItemFilterOptionLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewItemFilterOptionLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ViewItemFilterOptionLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null,false);
  }

  @NonNull
  public static ViewItemFilterOptionLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView attaches when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.view_item_filter_option_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemFilterOptionLoadingBinding bind(@NonNull View rootView) {
    // A null would pass the cast below and yield a binding with a null root. This check stops that
    // and fails with the message "rootView" instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewItemFilterOptionLoadingBinding((LinearLayout) rootView);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
