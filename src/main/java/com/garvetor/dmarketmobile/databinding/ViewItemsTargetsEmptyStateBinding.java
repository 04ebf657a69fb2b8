/*
 * Binds the targets empty state: a LinearLayout root with an icon, a title and a message, looked
 * up under the same identifiers as the offers empty state. inflate creates the view tree and
 * passes it to bind. bind checks each child in turn and throws on the first one absent, so a
 * returned binding never holds a null field.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemsTargetsEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private ViewItemsTargetsEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView title, @NonNull TextView message) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
    this.title = title;
  }

  @NonNull
  public static ViewItemsTargetsEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater with attaching off so that the root receives layout parameters for
   * that container. attachToParent then decides whether addView is called, and calling it with a
   * null parent fails.
   */
  @NonNull
  public static ViewItemsTargetsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.viewItemsTargetsEmptyState, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is not null-checked here. The cast at the end requires a LinearLayout and throws a
   * ClassCastException otherwise.
   */
  @NonNull
  public static ViewItemsTargetsEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so after a break it names the missing view.
    // For an icon-only layout the exception text reports itemsEmptyStateTitle.
    missingId: {
      id = ResourceIds.itemsEmptyStateIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.itemsEmptyStateTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.itemsEmptyStateMessage;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ViewItemsTargetsEmptyStateBinding((LinearLayout) rootView, icon, title, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root typed as LinearLayout, the same type bind cast it to.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
