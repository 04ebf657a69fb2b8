/*
 * Binds a layout whose root is a MaterialButton. bind casts it and stores the same object as
 * rootView and button, so no child lookup is needed.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ViewItemFloatingButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton button;

  private ViewItemFloatingButtonBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemFloatingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemFloatingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the button itself rather than parent; a true
    // attachToParent then adds it and requires a non-null parent.
    View root = inflater.inflate(LayoutIds.view_item_floating_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemFloatingButtonBinding bind(@NonNull View rootView) {
    // A null root fails with the message rootView; a root of any class other than MaterialButton
    // fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialButton button = (MaterialButton) rootView;

    return new ViewItemFloatingButtonBinding((MaterialButton) rootView, button);
  }
}
