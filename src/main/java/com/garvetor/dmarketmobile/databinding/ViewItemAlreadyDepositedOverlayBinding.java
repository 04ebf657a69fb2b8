/*
 * Binds an existing overlay view made of an icon, a background view and a message text, found by
 * ID below the root. bind looks up the icon, the background and the message in that order; it
 * builds the binding only when all three exist and otherwise throws with the first missing ID.
 * There is no inflate method, so the caller supplies the view and the root is held as a plain
 * View.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemAlreadyDepositedOverlayBinding implements ViewBinding {
  /**
   * Plain View type, so any view class under alreadyDepositedBackground is accepted without a
   * cast.
   */
  public final View backgroundView;

  public final AppCompatImageView iconView;

  public final AppCompatTextView messageView;

  private ViewItemAlreadyDepositedOverlayBinding(View rootView, AppCompatImageView iconView,
      View backgroundView, AppCompatTextView messageView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.backgroundView = backgroundView;
    this.messageView = messageView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewItemAlreadyDepositedOverlayBinding bind(View rootView) {
    int id;
    id = ResourceIds.alreadyDepositedIcon;
    AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
    if (iconView != null) {
      id = ResourceIds.alreadyDepositedBackground;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView != null) {
        id = ResourceIds.alreadyDepositedMessage;
        AppCompatTextView messageView = ViewBindings.findChildViewById(rootView, id);
        if (messageView != null) {
          return new ViewItemAlreadyDepositedOverlayBinding(rootView, iconView,backgroundView, messageView);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private final View rootView;
}
