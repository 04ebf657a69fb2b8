/*
 * Binds the fragment_item_stickers layout: a LinearLayout root with an action bar and a recycler
 * view. bind resolves those two children by id, reuses the root as stickersContainer, and throws a
 * NullPointerException naming the first missing id. The inflate overloads inflate detached, attach
 * on request, and then call bind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentItemStickersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; bind assigns the cast root instead of looking it up.
   */
  @NonNull
  public final LinearLayout stickersContainer;

  private FragmentItemStickersBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout stickersContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.stickersContainer = stickersContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemStickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // false keeps the layout root as the returned view; addView does any attaching separately.
    final View root = inflater.inflate(LayoutIds.fragment_item_stickers, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemStickersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before each lookup, so a break carries the missing view's id to the error
    // path.
    missingId: {
      id = ResourceIds.item_stickers_action_bar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.item_stickers_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only the root is cast here; no lookup runs, and id is left at the last looked-up value.
      LinearLayout stickersContainer = (LinearLayout) rootView;

      return new FragmentItemStickersBinding((LinearLayout) rootView, actionBar, recyclerView,
          stickersContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
