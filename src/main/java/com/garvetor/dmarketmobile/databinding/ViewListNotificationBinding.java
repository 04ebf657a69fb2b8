/*
 * Binds view_list_notification, whose MaterialCardView root holds a ConstraintLayout, two image
 * views and a TextView. bind finds these four children by id in sequence and throws, naming the
 * first missing id, if any lookup fails. Callers read the children through the public fields and
 * the card through getRoot.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for the view_list_notification layout. */
public final class ViewListNotificationBinding implements ViewBinding {
  private final MaterialCardView root;

  /**
   * Looked up by notification_container. getRoot, not this field, returns the card.
   */
  public final ConstraintLayout container;

  public final AppCompatImageView iconOne;

  public final AppCompatImageView iconTwo;

  public final TextView textView;

  private ViewListNotificationBinding(MaterialCardView root, ConstraintLayout container,
      AppCompatImageView iconOne, AppCompatImageView iconTwo, TextView textView) {
    this.root = root;
    this.container = container;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.textView = textView;
  }

  public static ViewListNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent provide layout params without attaching. Attaching then
    // depends only on attachToParent, which requires a non-null parent.
    android.view.View root = inflater.inflate(LayoutIds.view_list_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewListNotificationBinding bind(android.view.View rootView) {
    // The order is container, first icon, second icon, text. id is updated before each lookup so
    // the fall-through reports the id whose lookup returned null, for example
    // notification_second_icon when only that icon is absent.
    int id = ResourceIds.notification_container;
    ConstraintLayout container =
        (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
    if (container != null) {
      id = ResourceIds.notification_first_icon;
      AppCompatImageView iconOne =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconOne != null) {
        id = ResourceIds.notification_second_icon;
        AppCompatImageView iconTwo =
            (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconTwo != null) {
          id = ResourceIds.notification_text;
          TextView textView =
              (TextView) ViewBindings.findChildViewById(rootView, id);
          if (textView != null) {
            // The card cast happens only after all four children are found, so a non-card root
            // gives ClassCastException rather than the missing-view message.
            return new ViewListNotificationBinding((MaterialCardView) rootView, container, iconOne, iconTwo, textView);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewListNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }
}
