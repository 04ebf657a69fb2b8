/*
 * Binds a layout whose root is a single TextView. bind casts the root and stores it as both
 * rootView and viewMoreText, so text set through either field shows in the same view.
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

public final class ViewItemFilterViewMoreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView viewMoreText;

  private ViewItemFilterViewMoreBinding(@NonNull TextView rootView,
      @NonNull TextView viewMoreText) {
    this.rootView = rootView;
    this.viewMoreText = viewMoreText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemFilterViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemFilterViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the TextView itself rather than parent; a true attachToParent
    // adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_item_filter_view_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemFilterViewMoreBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; a root that is not a TextView fails at the
    // cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView viewMoreText = (TextView) rootView;

    return new ViewItemFilterViewMoreBinding((TextView) rootView, viewMoreText);
  }
}
