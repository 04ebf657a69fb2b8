/*
 * Binds the view_items_empty_favorites_state layout: a ConstraintLayout root with an icon, a title
 * and a message. The inflate overloads pass the new root to bind, which looks up the three
 * children in that order. It stops at the first one absent and throws with its resource name;
 * otherwise it returns a binding whose final fields hold the four views. The lookups search only
 * inside the given root, so this layout must contain the empty_state ids itself.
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

public final class ViewItemsEmptyFavoritesStateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView icon;

  public final TextView title;

  public final TextView message;

  private ViewItemsEmptyFavoritesStateBinding(ConstraintLayout rootView,
      AppCompatImageView icon, TextView title, TextView message) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.message = message;
  }

  public static ViewItemsEmptyFavoritesStateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added with addView, which needs a non-null parent;
   * otherwise parent only supplies layout params.
   */
  public static ViewItemsEmptyFavoritesStateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_items_empty_favorites_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewItemsEmptyFavoritesStateBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A missing title, for example, breaks out with id equal to empty_state_title, and the message
    // is never searched for.
    missingId: {
      id = ResourceIds.empty_state_icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.empty_state_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.empty_state_message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast fails unless the root is a
      // ConstraintLayout.
      return new ViewItemsEmptyFavoritesStateBinding((ConstraintLayout) rootView, icon, title,
          message);
    }
    // Converts id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
