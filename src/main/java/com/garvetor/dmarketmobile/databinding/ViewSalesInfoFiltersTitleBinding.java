/*
 * Binds a single-TextView layout. The inflate overloads create it from LayoutIds.W5, attach it to
 * the parent only when asked, and call bind, which null-checks and casts the root so titleText and
 * getRoot refer to one view.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ViewSalesInfoFiltersTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleText;

  private ViewSalesInfoFiltersTitleBinding(@NonNull TextView rootView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSalesInfoFiltersTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSalesInfoFiltersTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.W5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSalesInfoFiltersTitleBinding bind(@NonNull View rootView) {
    // Reports a null root explicitly, since @NonNull is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView triggers ClassCastException here.
    TextView titleText = (TextView) rootView;

    return new ViewSalesInfoFiltersTitleBinding((TextView) rootView, titleText);
  }
}
