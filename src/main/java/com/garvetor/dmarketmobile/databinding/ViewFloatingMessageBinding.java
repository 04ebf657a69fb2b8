/*
 * Binds an existing floating-message view with five children: an icon, a FrameLayout container, a
 * divider, a ConstraintLayout Group and a message text view. bind looks them up one at a time in
 * that order, nesting each check inside the previous one, and builds the binding only when all
 * five are found. The first missing child stops the chain, and its ID is reported in a
 * NullPointerException. The caller must supply the already-inflated view.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewFloatingMessageBinding implements ViewBinding {
  /**
   * A Group is a ConstraintLayout helper that sets the visibility of its referenced views
   * together; it is found by ID like any other child.
   */
  public final Group contentGroup;

  public final FrameLayout containerLayout;

  public final View dividerView;

  public final AppCompatImageView iconView;

  public final AppCompatTextView messageView;

  private ViewFloatingMessageBinding(View rootView, AppCompatImageView iconView,
      FrameLayout containerLayout, View dividerView, Group contentGroup,
      AppCompatTextView messageView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.containerLayout = containerLayout;
    this.dividerView = dividerView;
    this.contentGroup = contentGroup;
    this.messageView = messageView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewFloatingMessageBinding bind(View rootView) {
    int id;
    id = ResourceIds.floatingMessageIcon;
    AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
    if (iconView != null) {
      id = ResourceIds.floatingMessageContainer;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout != null) {
        id = ResourceIds.floatingMessageDivider;
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView != null) {
          id = ResourceIds.floatingMessageGroup;
          Group contentGroup = ViewBindings.findChildViewById(rootView, id);
          if (contentGroup != null) {
            id = ResourceIds.floatingMessageText;
            AppCompatTextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView != null) {
              return new ViewFloatingMessageBinding(rootView, iconView, containerLayout,dividerView, contentGroup, messageView);
            }
          }
        }
      }
    }
    // getResourceName returns the full package:type/entry form of the ID and throws
    // Resources.NotFoundException if the view's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private final View rootView;
}
