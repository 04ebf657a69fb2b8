/*
 * Binds the view_items_empty_exchange_state layout, a ConstraintLayout holding an icon and a
 * message text. Both inflate overloads end in bind, which looks up the icon first and then the
 * message. If either is absent it throws with the resource name of that id; otherwise it wraps the
 * root and both views in a new instance.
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

public final class ViewItemsEmptyExchangeStateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView icon;

  public final TextView message;

  private ViewItemsEmptyExchangeStateBinding(ConstraintLayout rootView,
      AppCompatImageView icon, TextView message) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
  }

  public static ViewItemsEmptyExchangeStateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params and, only when attachToParent is true, as the target of
   * addView, so it must then be non-null.
   */
  public static ViewItemsEmptyExchangeStateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_items_empty_exchange_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewItemsEmptyExchangeStateBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If the icon is absent the message is never looked up, so the error always names the first
    // gap.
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

      // The cast requires the layout root to be a ConstraintLayout.
      return new ViewItemsEmptyExchangeStateBinding((ConstraintLayout) rootView, icon, message);
    }
    // id still holds the lookup that failed, which becomes a readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
