/*
 * Binds a layout whose root is a single TextView. bind null-checks and casts that root, so
 * messageText and getRoot return the same view. The inflate overloads create it from LayoutIds.S5
 * and optionally add it to the given parent before binding.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ViewSalesInfoAttributesHiddenItemsMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView messageText;

  private ViewSalesInfoAttributesHiddenItemsMessageBinding(@NonNull TextView rootView,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @NonNull
  public static ViewSalesInfoAttributesHiddenItemsMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSalesInfoAttributesHiddenItemsMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.S5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSalesInfoAttributesHiddenItemsMessageBinding bind(@NonNull View rootView) {
    // The parameter's @NonNull annotation is not checked at run time, so a null root is rejected
    // here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type causes ClassCastException.
    TextView messageText = (TextView) rootView;

    return new ViewSalesInfoAttributesHiddenItemsMessageBinding((TextView) rootView, messageText);
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
