/*
 * Binds the view_items_empty_state_counter_slist_item layout, whose ConstraintLayout root is also
 * exposed as the content field. The inflate overloads pass the inflated root to bind. bind casts
 * the root first, then looks up the title, counter and icon in that order. The first absent view
 * is reported by its resource name in a NullPointerException; otherwise all the views are stored
 * in final fields.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemsEmptyStateCounterSlistItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout object as rootView, so changes made through content and
   * through getRoot affect one view.
   */
  public final ConstraintLayout content;

  public final TextView title;

  public final TextView counter;

  public final ImageView icon;

  private ViewItemsEmptyStateCounterSlistItemBinding(ConstraintLayout rootView,
      ConstraintLayout content, TextView title, TextView counter,
      ImageView icon) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
    this.counter = counter;
    this.icon = icon;
  }

  public static ViewItemsEmptyStateCounterSlistItemBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent, which must then be non-null.
   */
  public static ViewItemsEmptyStateCounterSlistItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_items_empty_state_counter_slist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at the top runs before any lookup, so a root of the wrong class fails with
   * ClassCastException even if every child exists.
   */
  public static ViewItemsEmptyStateCounterSlistItemBinding bind(View rootView) {
    // The root layout is also exposed as the content view.
    ConstraintLayout content = (ConstraintLayout) rootView;

    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A missing counter, for example, breaks out with id equal to empty_state_counter_count, and
    // the icon is not searched for.
    missingId: {
      id = ResourceIds.empty_state_counter_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.empty_state_counter_count;
      TextView counter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = ResourceIds.empty_state_counter_icon;
      // icon is cast to plain ImageView, so any ImageView subclass with this id is accepted.
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // rootView and content are the same view, passed twice.
      return new ViewItemsEmptyStateCounterSlistItemBinding((ConstraintLayout) rootView, content,
          title, counter, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
