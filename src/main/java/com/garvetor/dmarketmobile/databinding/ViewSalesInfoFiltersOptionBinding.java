/*
 * Binds a layout made of one AppCompatTextView with no children. bind checks the root for null,
 * casts it, and stores it as both rootView and optionText. The inflate overloads build the view
 * from LayoutIds.V5 and optionally add it to the parent first.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ViewSalesInfoFiltersOptionBinding implements ViewBinding {
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView optionText;

  private ViewSalesInfoFiltersOptionBinding(
      @NonNull androidx.appcompat.widget.AppCompatTextView rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView optionText) {
    this.rootView = rootView;
    this.optionText = optionText;
  }

  /**
   * Returns the same object as optionText.
   */
  @NonNull
  public androidx.appcompat.widget.AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSalesInfoFiltersOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSalesInfoFiltersOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.V5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSalesInfoFiltersOptionBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null at run time, so this check throws NullPointerException with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the inflated root is another view type.
    androidx.appcompat.widget.AppCompatTextView optionText = (androidx.appcompat.widget.AppCompatTextView) rootView;

    return new ViewSalesInfoFiltersOptionBinding((androidx.appcompat.widget.AppCompatTextView) rootView, optionText);
  }
}
