/*
 * Binds a layout whose entire content is one AppCompatImageView, published both as root and as
 * icon.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources3.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class ViewActionBarFavoritesBinding implements ViewBinding {
  private final AppCompatImageView root;

  /**
   * Always the same instance as root.
   */
  public final AppCompatImageView icon;

  private ViewActionBarFavoritesBinding(AppCompatImageView root, AppCompatImageView icon) {
    this.root = root;
    this.icon = icon;
  }

  @Override
  public AppCompatImageView getRoot() {
    return root;
  }

  public static ViewActionBarFavoritesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewActionBarFavoritesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters at this point; addView below performs
    // the optional attachment.
    View root = inflater.inflate(LayoutIds.view_action_bar_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewActionBarFavoritesBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView is already null-checked, so this cast is the remaining way bind can fail, with
    // ClassCastException for a different root type.
    AppCompatImageView icon = (AppCompatImageView) rootView;

    return new ViewActionBarFavoritesBinding((AppCompatImageView) rootView, icon);
  }
}
