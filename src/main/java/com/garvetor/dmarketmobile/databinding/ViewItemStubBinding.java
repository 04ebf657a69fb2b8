/*
 * Binds a layout whose root is a SquareCardView and exposes that same view both as card and
 * through getRoot. inflate builds the view and bind validates and casts it.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvetor.dmarketmobile.presentation.view.SquareCardView;

import androidx.viewbinding.ViewBinding;

public final class ViewItemStubBinding implements ViewBinding {
  private final SquareCardView rootView;

  public final SquareCardView card;

  private ViewItemStubBinding(SquareCardView rootView, SquareCardView card) {
    this.rootView = rootView;
    this.card = card;
  }

  public static ViewItemStubBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewItemStubBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.viewItemStub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewItemStubBinding bind(View rootView) {
    // The null check comes first because casting null succeeds in Java, so a null root would
    // otherwise pass into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    SquareCardView card = (SquareCardView) rootView;

    return new ViewItemStubBinding((SquareCardView) rootView, card);
  }

  @Override
  public SquareCardView getRoot() {
    return rootView;
  }
}
