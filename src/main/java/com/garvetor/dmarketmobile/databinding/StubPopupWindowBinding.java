/*
 * Binds the stub popup window layout, which has no child views to reference, so the binding holds
 * only its FrameLayout root. inflate builds the layout from LayoutIds.stubPopupWindow and passes
 * the result to bind, which checks for null before casting.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class StubPopupWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private StubPopupWindowBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static StubPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.stubPopupWindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubPopupWindowBinding bind(@NonNull View rootView) {
    // With no child lookup, a null root would otherwise pass the cast and yield a binding whose
    // getRoot returns null; the message here is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a FrameLayout.
    return new StubPopupWindowBinding((FrameLayout) rootView);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
