/*
 * Wraps a layout whose root view is itself a LoadingView, with no bound children. bind only checks
 * for null and casts, so any root that is not a LoadingView fails with ClassCastException. getRoot
 * returns that same view, typed as LoadingView.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvetor.dmarketmobile.presentation.view.LoadingView;

import androidx.viewbinding.ViewBinding;

public final class FragmentTradeProgressBinding implements ViewBinding {
  private final LoadingView rootView;

  private FragmentTradeProgressBinding(LoadingView rootView) {
    this.rootView = rootView;
  }

  public static FragmentTradeProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTradeProgressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragmentTradeProgress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTradeProgressBinding bind(View rootView) {
    // There is no child lookup that can fail here, so null input is the only case rejected by
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentTradeProgressBinding((LoadingView) rootView);
  }

  @Override
  public LoadingView getRoot() {
    return rootView;
  }
}
