/*
 * Binds a banner layout whose root is a CardView containing a RecyclerView. The card is exposed
 * twice, as root and as card, and the list is the only child looked up.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBannersBinding implements ViewBinding {
  private final CardView root;

  public final RecyclerView list;

  public final CardView card;

  private ViewBannersBinding(CardView root, RecyclerView list, CardView card) {
    this.root = root;
    this.list = list;
    this.card = card;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  public static ViewBannersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewBannersBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one child is looked up, so the id is used directly rather than through a tracking
   * variable; a missing list throws with the full resource name of banners_list.
   */
  public static ViewBannersBinding bind(View rootView) {
    RecyclerView list = ViewBindings.findChildViewById(rootView, ResourceIds.banners_list);
    if (list == null) {
      String missingId = rootView.getResources().getResourceName(ResourceIds.banners_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Runs only after the list lookup succeeds, so a missing list is reported before any
    // ClassCastException from a root that is not a CardView.
    CardView card = (CardView) rootView;

    return new ViewBannersBinding((CardView) rootView, list, card);
  }
}
