/*
 * Binds a layout whose root is itself a single AppCompatTextView, so there are no children to look
 * up and the binding only carries the root. inflate builds the view from the layout, optionally
 * adds it to a parent, and passes it to bind.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewItemsHeaderUserValueBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ViewItemsHeaderUserValueBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ViewItemsHeaderUserValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attaching turned off, so the root gets layout parameters
   * that suit parent without being added yet. It is added afterwards only when attachToParent is
   * true, which then needs a non-null parent.
   */
  @NonNull
  public static ViewItemsHeaderUserValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.viewItemsHeaderUserValue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemsHeaderUserValueBinding bind(@NonNull View rootView) {
    // Only null is rejected here. A root that is not an AppCompatTextView fails at the cast below
    // with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewItemsHeaderUserValueBinding((AppCompatTextView) rootView);
  }

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
