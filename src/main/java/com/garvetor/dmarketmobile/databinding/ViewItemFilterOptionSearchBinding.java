/*
 * Binds a layout whose root is itself the search EditText. bind needs no child lookup, so rootView
 * and searchEditText refer to the same object.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ViewItemFilterOptionSearchBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText searchEditText;

  private ViewItemFilterOptionSearchBinding(@NonNull EditText rootView,
      @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemFilterOptionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemFilterOptionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the EditText itself; a true attachToParent then
    // adds it to parent, which must not be null.
    View root = inflater.inflate(LayoutIds.view_item_filter_option_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemFilterOptionSearchBinding bind(@NonNull View rootView) {
    // A null root gets a NullPointerException with the message rootView; a root that is not an
    // EditText fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EditText searchEditText = (EditText) rootView;

    return new ViewItemFilterOptionSearchBinding((EditText) rootView, searchEditText);
  }
}
