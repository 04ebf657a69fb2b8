/*
 * Holds typed references to the views of the fragment_item layout, resolved once so callers skip
 * repeated id lookups. Both inflate overloads funnel into bind, which can also take a root that
 * was inflated elsewhere. bind resolves five children by resource id in a fixed order and reuses
 * the root itself as container. It throws a NullPointerException naming the first id it could not
 * find.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.dmarketmobile.presentation.fragment.item.view.floatingmenu.ItemFloatingMenuView;
import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ItemFloatingMenuView floatingMenu;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Points to the same object as rootView; bind assigns the cast root here instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Reached only from bind, after every lookup returned a view, so all fields are non-null once
   * constructed.
   */
  private FragmentItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ActionBarView actionBar, @NonNull ItemFloatingMenuView floatingMenu,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.actionBar = actionBar;
    this.floatingMenu = floatingMenu;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.container = container;
  }

  @NonNull
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Always passes false here, because inflating with attach true would return the parent instead
    // of the layout root that bind needs. The parent still supplies layout params, and addView
    // below does the attaching.
    final View root = inflater.inflate(LayoutIds.fragment_item, parent, false);
    // A true attachToRoot requires a non-null parent, because addView is called on it directly.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the view that was not
    // found. When several views are absent, the earliest in this order is the one reported.
    missingId: {
      id = ResourceIds.item_content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.item_action_bar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.item_floating_menu;
      ItemFloatingMenuView floatingMenu = (ItemFloatingMenuView) ViewBindings.findChildViewById(rootView, id);
      if (floatingMenu == null) {
        break missingId;
      }

      id = ResourceIds.item_loading_view;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.item_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      // Assumes the layout root is a ConstraintLayout; another root type raises ClassCastException
      // here rather than the missing-view error.
      return new FragmentItemBinding((ConstraintLayout) rootView, contentLayout, actionBar,
          floatingMenu, loadingView, recyclerView, container);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the stored root typed as ConstraintLayout, narrowing the View return type of
   * ViewBinding.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
