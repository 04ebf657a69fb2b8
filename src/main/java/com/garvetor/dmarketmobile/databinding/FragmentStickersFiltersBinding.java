/*
 * Binds the four required views of a layout, among them an action bar, a button and a list, to
 * typed final fields. inflate builds the view tree and passes its root to bind. bind checks each
 * ID in order and builds the binding only when all four are present; otherwise it throws, naming
 * the first ID that is missing.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.garvetor.dmarketmobile.presentation.view.recyclerview.KeyboardDismissingRecyclerView;
import com.google.android.material.button.MaterialButton;

public final class FragmentStickersFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final KeyboardDismissingRecyclerView recyclerView;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private FragmentStickersFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull MaterialButton button,
      @NonNull LoadingView loadingView, @NonNull KeyboardDismissingRecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.button = button;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickersFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickersFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout's own root comes back, while parent
    // still supplies its layout parameters; attaching, if asked for, happens on the next line.
    View root = inflater.inflate(LayoutIds.fragment_stickers_filters, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickersFiltersBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out to the error below.
    missingId: {
      // Lookups stop at the first null. If only the list's ID were absent, id would hold the
      // list's ID after the break and the message would name that view.
      id = ResourceIds.stickers_filters_action_bar;
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.stickers_filters_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.stickers_filters_loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.stickers_filters_recycler_view;
      KeyboardDismissingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root element is of another class
      // throws ClassCastException here.
      return new FragmentStickersFiltersBinding((ConstraintLayout) rootView, actionBar, button,
          loadingView, recyclerView);
    }
    // The numeric ID is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
