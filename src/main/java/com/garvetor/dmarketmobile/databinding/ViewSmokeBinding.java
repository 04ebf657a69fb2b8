/*
 * Binds a layout whose only view is an AppCompatImageView root. bind null-checks and casts it, so
 * imageView and getRoot return the same object. The inflate overloads create it from LayoutIds.Y5
 * and add it to the parent only on request.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class ViewSmokeBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  private ViewSmokeBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @NonNull
  public static ViewSmokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.Y5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmokeBinding bind(@NonNull View rootView) {
    // Needed because @NonNull is not enforced at run time; a null root fails here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type causes ClassCastException.
    AppCompatImageView imageView = (AppCompatImageView) rootView;

    return new ViewSmokeBinding((AppCompatImageView) rootView, imageView);
  }

  @Override
  public AppCompatImageView getRoot() {
    return rootView;
  }
}
