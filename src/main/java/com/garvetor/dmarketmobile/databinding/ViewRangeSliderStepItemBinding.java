/*
 * Binds a layout whose root is itself an AppCompatTextView, so there are no children to look up
 * and bind only null-checks and casts the root. The inflate overloads build the tree from
 * LayoutIds.Q5 and pass it to bind, and the rootView and textView fields refer to the same object.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ViewRangeSliderStepItemBinding implements ViewBinding {
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textView;

  private ViewRangeSliderStepItemBinding(
      @NonNull androidx.appcompat.widget.AppCompatTextView rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public static ViewRangeSliderStepItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRangeSliderStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.Q5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRangeSliderStepItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check reports a null root with the
    // message "rootView" instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is a different view type.
    androidx.appcompat.widget.AppCompatTextView textView = (androidx.appcompat.widget.AppCompatTextView) rootView;

    return new ViewRangeSliderStepItemBinding((androidx.appcompat.widget.AppCompatTextView) rootView, textView);
  }

  @Override
  public androidx.appcompat.widget.AppCompatTextView getRoot() {
    return rootView;
  }
}
