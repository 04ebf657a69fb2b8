/*
 * Wraps a layout whose root is a single AppCompatTextView and gives typed access to it through
 * getRoot. inflate builds the view from LayoutIds.viewActionBarBalance and passes it on to bind.
 * bind rejects a null root and otherwise casts the root to the text view type.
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

public final class ViewActionBarBalanceBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ViewActionBarBalanceBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ViewActionBarBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionBarBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.viewActionBarBalance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionBarBalanceBinding bind(@NonNull View rootView) {
    // Nothing else in bind reads rootView before the cast, and a cast of null would succeed, so
    // this is the only guard against a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an AppCompatTextView.
    return new ViewActionBarBalanceBinding((AppCompatTextView) rootView);
  }

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
