/*
 * Binds a count layout whose root is one AppCompatTextView, so the binding holds only that root
 * and looks up no children. The one-argument inflate passes no parent. The three-argument form
 * lets the inflater size the root for a parent and attaches it only on request.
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

public final class ViewItemsHeaderUserValueCountBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ViewItemsHeaderUserValueCountBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  /**
   * Without a parent, the root gets no layout parameters from a container; they come only once
   * some parent adds it later.
   */
  @NonNull
  public static ViewItemsHeaderUserValueCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemsHeaderUserValueCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.viewItemsHeaderUserValueCount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The null check throws with the parameter name. The cast then requires the root to be an
   * AppCompatTextView, and any other view type fails with a ClassCastException.
   */
  @NonNull
  public static ViewItemsHeaderUserValueCountBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewItemsHeaderUserValueCountBinding((AppCompatTextView) rootView);
  }

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
