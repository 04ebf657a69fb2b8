/*
 * Binds the fragment_exchange_items layout: a ConstraintLayout root holding an action button, a
 * Space, a floating message view, a loading view and a RecyclerView. inflate builds the tree and
 * passes it to bind, which can also be called on a tree inflated elsewhere. bind looks up the five
 * child ids in order and stops with a NullPointerException at the first one absent. contentLayout
 * is not looked up at all; it is the root itself, so it and getRoot refer to the same view.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.dmarketmobile.presentation.view.FloatingMessageView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentExchangeItemsBinding implements ViewBinding {
  /**
   * Private root, also stored in contentLayout; both fields always hold the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final Space spacer;

  @NonNull
  public final FloatingMessageView messageView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView itemsList;

  /**
   * Filled from rootView without a lookup, so it never triggers the missing-view error.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Called only by bind after all five lookups succeed, with rootView passed as both the root and
   * contentLayout.
   */
  private FragmentExchangeItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull Space spacer,
      @NonNull FloatingMessageView messageView, @NonNull LoadingView loadingView,
      @NonNull RecyclerView itemsList, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.spacer = spacer;
    this.messageView = messageView;
    this.loadingView = loadingView;
    this.itemsList = itemsList;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static FragmentExchangeItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching happens afterwards so the
    // inflated root stays the value that is bound.
    View root = inflater.inflate(LayoutIds.fragment_exchange_items, parent, false);
    // With attachToParent true, a null parent throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeItemsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id that was not found.
    int id;
    // Only a break reaches the code after this block, because the block ends in a return; id then
    // holds the failed lookup.
    missingId: {
      id = ResourceIds.exchange_items_action_button;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.exchange_items_spacer;
      Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ResourceIds.exchange_items_message_view;
      FloatingMessageView messageView = (FloatingMessageView) ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = ResourceIds.exchange_items_loading_view;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.exchange_items_list;
      RecyclerView itemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      // A cast instead of a lookup, so the id from the previous step stays in place and nothing
      // here can break out; a non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new FragmentExchangeItemsBinding((ConstraintLayout) rootView, actionButton, spacer,
          messageView, loadingView, itemsList, contentLayout);
    }
    // getResourceName gives the package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root, which is the same object as contentLayout.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
