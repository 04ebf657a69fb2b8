/*
 * Binds the views of the fragment_p2p_transactions layout, whose root is a RefreshLayout, into one
 * object with final fields. The inflate overloads create the layout and then call bind, and bind
 * can also be called on a view that is already inflated. bind looks up each required child by id
 * and wraps the three state children in their own binding types. It throws if any child is absent,
 * so a binding object exists only when every view was found.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garvetor.dmarketmobile.presentation.view.RefreshLayout;
import com.garvetor.dmarketmobile.presentation.view.ScreenStateViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentP2pTransactionsBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final ViewP2pTransactionsContentStateBinding contentState;

  @NonNull
  public final ViewP2pTransactionsEmptyStateBinding emptyState;

  @NonNull
  public final ViewP2pTransactionsErrorStateBinding errorState;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final ScreenStateViewFlipper stateFlipper;

  private FragmentP2pTransactionsBinding(@NonNull RefreshLayout rootView,
      @NonNull ViewP2pTransactionsContentStateBinding contentState,
      @NonNull ViewP2pTransactionsEmptyStateBinding emptyState,
      @NonNull ViewP2pTransactionsErrorStateBinding errorState,
      @NonNull RefreshLayout refreshLayout, @NonNull ScreenStateViewFlipper stateFlipper) {
    this.rootView = rootView;
    this.contentState = contentState;
    this.emptyState = emptyState;
    this.errorState = errorState;
    this.refreshLayout = refreshLayout;
    this.stateFlipper = stateFlipper;
  }

  @NonNull
  public static FragmentP2pTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params from
    // parent, but returns the inflated view itself, so the attach is done separately below.
    View root = inflater.inflate(LayoutIds.fragment_p2p_transactions, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP2pTransactionsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by its resource name.
    int id;
    // Any missing child breaks out of this block to the throw below, so only a full set of views
    // reaches the constructor. The first absent id in lookup order is the one reported: if both
    // the empty and the error state are missing, the empty state id is named.
    missingId: {
      id = ResourceIds.p2p_transactions_content_state;
      View contentState = ViewBindings.findChildViewById(rootView, id);
      if (contentState == null) {
        break missingId;
      }
      ViewP2pTransactionsContentStateBinding binding_contentState = ViewP2pTransactionsContentStateBinding.bind(contentState);

      id = ResourceIds.p2p_transactions_empty_state;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      ViewP2pTransactionsEmptyStateBinding binding_emptyState = ViewP2pTransactionsEmptyStateBinding.bind(emptyState);

      id = ResourceIds.p2p_transactions_error_state;
      View errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }
      ViewP2pTransactionsErrorStateBinding binding_errorState = ViewP2pTransactionsErrorStateBinding.bind(errorState);

      // The root is cast, not searched by id, so a root that is not a RefreshLayout fails here
      // with ClassCastException.
      RefreshLayout refreshLayout = (RefreshLayout) rootView;

      id = ResourceIds.p2p_transactions_state_flipper;
      ScreenStateViewFlipper stateFlipper = ViewBindings.<ScreenStateViewFlipper>findChildViewById(rootView, id);
      if (stateFlipper == null) {
        break missingId;
      }

      return new FragmentP2pTransactionsBinding((RefreshLayout) rootView, binding_contentState,
          binding_emptyState, binding_errorState, refreshLayout, stateFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentP2pTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @Override
  public RefreshLayout getRoot() {
    return rootView;
  }
}
