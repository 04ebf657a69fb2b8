/*
 * Binds view_new_target_time_limit: a ConstraintLayout root with a MaterialButton, an icon and
 * three TextViews looked up by id, plus a container field that is the root itself. Either inflate
 * overload inflates detached and calls bind, which resolves the ids in order and throws for the
 * first one absent. Once constructed, all fields are final and non-null.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for the view_new_target_time_limit layout. */
public final class ViewNewTargetTimeLimitBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final MaterialButton button;

  public final TextView titleText;

  public final AppCompatImageView iconImage;

  /**
   * The same object as root, taken directly from rootView in bind and never looked up by id.
   */
  public final ConstraintLayout container;

  public final TextView timeText;

  public final TextView limitText;

  private ViewNewTargetTimeLimitBinding(ConstraintLayout root, MaterialButton button,
      TextView titleText, AppCompatImageView iconImage, ConstraintLayout container,
      TextView timeText, TextView limitText) {
    this.root = root;
    this.button = button;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.container = container;
    this.timeText = timeText;
    this.limitText = limitText;
  }

  public static ViewNewTargetTimeLimitBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and parent only contributes layout params here. parent
    // receives the view through addView when attachToParent is true, so it must then be non-null.
    android.view.View root = inflater.inflate(LayoutIds.view_new_target_time_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewNewTargetTimeLimitBinding bind(android.view.View rootView) {
    // The lookup order is button, title, icon, time, text. id is rewritten before each search so
    // the failure path can name the first id that returned null.
    int id = ResourceIds.time_limit_button;
    MaterialButton button =
        (MaterialButton) ViewBindings.findChildViewById(rootView, id);
    if (button != null) {
      id = ResourceIds.time_limit_title;
      TextView titleText =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
        id = ResourceIds.time_limit_icon;
        AppCompatImageView iconImage =
            (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
          // A root that is not a ConstraintLayout throws ClassCastException here, after the first
          // three lookups have already succeeded, rather than the missing-view exception.
          ConstraintLayout container = (ConstraintLayout) rootView;
          id = ResourceIds.time_limit_time;
          TextView timeText =
              (TextView) ViewBindings.findChildViewById(rootView, id);
          if (timeText != null) {
            id = ResourceIds.time_limit_text;
            TextView limitText =
                (TextView) ViewBindings.findChildViewById(rootView, id);
            if (limitText != null) {
              return new ViewNewTargetTimeLimitBinding((ConstraintLayout) rootView, button, titleText, iconImage, container, timeText, limitText);
            }
          }
        }
      }
    }
    // Example: with button, title, icon and time present but time_limit_text missing, id still
    // equals time_limit_text and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewNewTargetTimeLimitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
