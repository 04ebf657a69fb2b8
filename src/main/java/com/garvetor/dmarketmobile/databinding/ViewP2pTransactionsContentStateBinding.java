/*
 * Holds the view_p2p_transactions_content_state layout, whose FrameLayout root is the only view it
 * keeps. The two-argument inflate delegates to the three-argument one, and that one ends in bind.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.resources3.LayoutIds;

/** View binding for the view_p2p_transactions_content_state layout. */
public final class ViewP2pTransactionsContentStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only bind calls this, so rootView is never null.
   */
  private ViewP2pTransactionsContentStateBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewP2pTransactionsContentStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewP2pTransactionsContentStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only sizes the root. The attach step below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_p2p_transactions_content_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewP2pTransactionsContentStateBinding bind(@NonNull View rootView) {
    // Fails fast with a named exception instead of building a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a FrameLayout.
    return new ViewP2pTransactionsContentStateBinding((FrameLayout) rootView);
  }
}
