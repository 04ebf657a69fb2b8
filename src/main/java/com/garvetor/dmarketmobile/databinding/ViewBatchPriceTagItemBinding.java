/*
 * Binds a layout made of a single Material Chip with no child views and exposes it through
 * getRoot.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;

import app.resources3.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class ViewBatchPriceTagItemBinding implements ViewBinding {
  private final Chip root;

  private ViewBatchPriceTagItemBinding(Chip root) {
    this.root = root;
  }

  @Override
  public Chip getRoot() {
    return root;
  }

  public static ViewBatchPriceTagItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewBatchPriceTagItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself; attachToParent decides whether addView runs, and when
    // it is true parent must not be null.
    View root = inflater.inflate(LayoutIds.view_batch_price_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBatchPriceTagItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts without further checks; a root that is not a Chip raises ClassCastException.
    return new ViewBatchPriceTagItemBinding((Chip) rootView);
  }
}
