/*
 * Binds the country-selection screen: an action bar, a loading view, a list, a search input and an
 * overlay frame inside a ConstraintLayout root. inflate builds LayoutIds.payment_country, and bind
 * looks up five children by id, throwing with the resource name of the first one absent. container
 * is never looked up; it is the root itself, so no id check guards it.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentCountryBinding implements ViewBinding {
  public final ActionBarView actionBar;

  public final ConstraintLayout container;

  public final LoadingView loadingView;

  public final FrameLayout overlayFrame;

  public final RecyclerView recyclerView;

  public final TextInputEditText searchInput;

  private final ConstraintLayout rootView;

  /**
   * bind passes the same object as rootView and container, so changes made through either field
   * affect one view.
   */
  private FragmentPaymentCountryBinding(ConstraintLayout rootView,
      ActionBarView actionBar, LoadingView loadingView,
      RecyclerView recyclerView, ConstraintLayout container,
      TextInputEditText searchInput, FrameLayout overlayFrame) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.container = container;
    this.searchInput = searchInput;
    this.overlayFrame = overlayFrame;
  }

  public static FragmentPaymentCountryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPaymentCountryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is manual below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.payment_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPaymentCountryBinding bind(View rootView) {
    int id;
    // Each id is written before its lookup, so after a break the thrown message names the first
    // view that was missing.
    missingId: {
      id = ResourceIds.paymentCountryActionBar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.paymentCountryLoadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.paymentCountryRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root layout doubles as the container view
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The root has already been cast before the search input and overlay frame are looked up, so
      // a root of another class fails with ClassCastException even if those views are present.
      id = ResourceIds.paymentCountrySearchInput;
      TextInputEditText searchInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ResourceIds.paymentCountryOverlayFrame;
      FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; both casts target the same
      // object, so they succeed or fail together.
      return new FragmentPaymentCountryBinding((ConstraintLayout) rootView, actionBar, loadingView,
          recyclerView, container, searchInput, overlayFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
