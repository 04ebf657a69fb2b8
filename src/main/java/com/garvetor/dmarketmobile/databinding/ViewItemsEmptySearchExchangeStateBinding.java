/*
 * Binds the view_items_empty_search_exchange_state layout, a ConstraintLayout with an icon, a
 * title and a message. Either inflate overload inflates without attaching, optionally adds the
 * root to the parent, and hands it to bind. bind finds the icon, title and message by id in that
 * order. The first one that is absent ends the search and is reported by its resource name in a
 * NullPointerException; otherwise all four views go into final public fields.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemsEmptySearchExchangeStateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView icon;

  public final TextView title;

  public final TextView message;

  private ViewItemsEmptySearchExchangeStateBinding(ConstraintLayout rootView,
      AppCompatImageView icon, TextView title, TextView message) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.message = message;
  }

  public static ViewItemsEmptySearchExchangeStateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only with attachToParent false, since addView is called on parent
   * otherwise.
   */
  public static ViewItemsEmptySearchExchangeStateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_items_empty_search_exchange_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewItemsEmptySearchExchangeStateBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the throw, carrying the id of the failed lookup.
    missingId: {
      id = ResourceIds.empty_state_icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.empty_state_title;
      // title and message are cast to plain TextView, so any TextView subclass with these ids is
      // accepted.
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.empty_state_message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewItemsEmptySearchExchangeStateBinding((ConstraintLayout) rootView, icon, title,
          message);
    }
    // Looks up the resource name so the error names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
