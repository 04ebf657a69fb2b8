/*
 * Binds the search empty state, a ConstraintLayout root holding an icon and a message. It reuses
 * the empty state icon and message identifiers but, unlike the offers and targets empty states, it
 * has no title. inflate builds the tree and hands it to bind, and bind either returns both
 * children or throws, naming the first one absent.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemsSearchEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView message;

  private ViewItemsSearchEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView message) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
  }

  @NonNull
  public static ViewItemsSearchEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only to compute layout parameters. The root is added by addView
   * when attachToParent is true, and in that case parent must not be null.
   */
  @NonNull
  public static ViewItemsSearchEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.viewItemsSearchEmptyState, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemsSearchEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups run in order, icon then message. A break leaves id at the failing one, and that
    // id is turned into a resource name for the exception text.
    missingId: {
      id = ResourceIds.itemsEmptyStateIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.itemsEmptyStateMessage;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; it runs only after both
      // children have been found.
      return new ViewItemsSearchEmptyStateBinding((ConstraintLayout) rootView, icon, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root already typed as ConstraintLayout, matching the cast done in bind.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
