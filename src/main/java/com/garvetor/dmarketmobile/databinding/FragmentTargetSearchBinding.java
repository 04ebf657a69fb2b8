/*
 * Holds typed references to the views of the target-search fragment layout, so callers don't have
 * to look views up by ID again and again. Either inflate method creates the layout and passes its
 * root to bind. bind looks up each required child by ID, stops at the first one that is absent,
 * and otherwise builds an immutable holder. bind can also be called directly on a view hierarchy
 * that already exists. The root must be a ConstraintLayout, and getRoot returns the same root the
 * holder was built with.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTargetSearchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ActionBarView actionBar;

  /**
   * This is not a child lookup: bind assigns the root itself here, so this field and getRoot refer
   * to one object.
   */
  public final ConstraintLayout contentContainer;

  public final AppCompatImageView searchIcon;

  public final EditText searchInput;

  public final RecyclerView resultsList;

  public final LoadingView loadingView;

  public final LoadingView loadingMoreView;

  private FragmentTargetSearchBinding(ConstraintLayout rootView, ActionBarView actionBar,
      AppCompatImageView searchIcon, EditText searchInput, LoadingView loadingView,
      LoadingView loadingMoreView, RecyclerView resultsList, ConstraintLayout contentContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.loadingView = loadingView;
    this.loadingMoreView = loadingMoreView;
    this.resultsList = resultsList;
    this.contentContainer = contentContainer;
  }

  /**
   * Same as the three-argument form with no parent, so no container supplies layout params and the
   * root is left detached.
   */
  public static FragmentTargetSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTargetSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching. Attaching is then done by hand, so attachToParent true with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(LayoutIds.fragmentTargetSearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTargetSearchBinding bind(View rootView) {
    // Holds the ID of the lookup in progress. When a lookup returns null, the break leaves the
    // block with this value still set, so the error names exactly that view. For example, if the
    // action bar and icon are found but the input is not, the message names targetSearchInput.
    int id;
    missingId: {
      id = ResourceIds.targetSearchActionBar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.targetSearchIcon;
      AppCompatImageView searchIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = ResourceIds.targetSearchInput;
      EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ResourceIds.targetSearchLoadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.targetSearchLoadingMoreView;
      LoadingView loadingMoreView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingMoreView == null) {
        break missingId;
      }

      id = ResourceIds.targetSearchResultsList;
      RecyclerView resultsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new FragmentTargetSearchBinding((ConstraintLayout) rootView, actionBar, searchIcon,
          searchInput, loadingView, loadingMoreView, resultsList, contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
