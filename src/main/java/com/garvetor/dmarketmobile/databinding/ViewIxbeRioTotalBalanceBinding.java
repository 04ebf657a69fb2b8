/*
 * Binds a layout that is nothing but one AppCompatTextView, exposed only as the root with no child
 * fields.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources3.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class ViewIxbeRioTotalBalanceBinding implements ViewBinding {
  private final AppCompatTextView root;

  private ViewIxbeRioTotalBalanceBinding(AppCompatTextView root) {
    this.root = root;
  }

  @Override
  public AppCompatTextView getRoot() {
    return root;
  }

  public static ViewIxbeRioTotalBalanceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewIxbeRioTotalBalanceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false prevents the inflater from attaching; addView below attaches only on request, so a
    // null parent is fine only when attachToParent is false.
    View root = inflater.inflate(LayoutIds.view_balance_dmc_total_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewIxbeRioTotalBalanceBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // After the null check, the cast is the one remaining failure point, raising
    // ClassCastException for any other root type.
    return new ViewIxbeRioTotalBalanceBinding((AppCompatTextView) rootView);
  }
}
