/*
 * Binds a layout whose root view is itself a MaterialButton and exposes it both as the root and as
 * markButton, so both fields refer to the same object. inflate builds the view from
 * LayoutIds.layoutReviewNumericMarkView and passes it to bind. bind does no child lookup: it
 * rejects a null root with a NullPointerException carrying the message rootView, and otherwise
 * casts the root.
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

public final class LayoutReviewNumericMarkViewBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton markButton;

  private LayoutReviewNumericMarkViewBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton markButton) {
    this.rootView = rootView;
    this.markButton = markButton;
  }

  @NonNull
  public static LayoutReviewNumericMarkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewNumericMarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layoutReviewNumericMarkView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewNumericMarkViewBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this check is what rejects null; without it the casts would
    // pass null through into a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The mark button is the root itself, not a child, so a root of any other class throws
    // ClassCastException here.
    MaterialButton markButton = (MaterialButton) rootView;

    return new LayoutReviewNumericMarkViewBinding((MaterialButton) rootView, markButton);
  }

  @Override
  public MaterialButton getRoot() {
    return rootView;
  }
}
