/*
 * Binds the view_items_empty_state layout, a ConstraintLayout root holding an icon and a message.
 * The inflate overloads hand the inflated root to bind, which looks up the icon and then the
 * message. It throws with the resource name of the first one absent, and otherwise returns a
 * binding with final fields for the root and both children.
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

public final class ViewItemsEmptyStateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView icon;

  public final TextView message;

  private ViewItemsEmptyStateBinding(ConstraintLayout rootView,
      AppCompatImageView icon, TextView message) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
  }

  public static ViewItemsEmptyStateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; with false, parent only supplies layout
   * params.
   */
  public static ViewItemsEmptyStateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_items_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewItemsEmptyStateBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Leaving the block by break skips the constructor and reaches the throw with id naming the
    // missing view, e.g. empty_state_message when only the icon is found.
    missingId: {
      id = ResourceIds.empty_state_icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.empty_state_message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ViewItemsEmptyStateBinding((ConstraintLayout) rootView, icon, message);
    }
    // Gives the exception a readable resource name instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
