/*
 * Binds a failed-state overlay made of an icon, a dim view and a message text, found under a root
 * the caller supplies. There is no inflate method, so the view arrives already inflated. The root
 * is stored uncast.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemFailedOverlayBinding implements ViewBinding {
  private final View rootView;

  public final View dimView;

  public final ImageView iconView;

  public final AppCompatTextView messageText;

  /**
   * Parameter order is icon then dim view, unlike the field order; bind passes them in that order.
   */
  private ViewItemFailedOverlayBinding(View rootView, ImageView iconView, View dimView,
      AppCompatTextView messageText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.dimView = dimView;
    this.messageText = messageText;
  }

  public static ViewItemFailedOverlayBinding bind(View rootView) {
    int id;
    // Lookups run icon, dim view, message; the first one absent leaves its ID in id and jumps to
    // the error path.
    missingId: {
      id = ResourceIds.failed_overlay_icon;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.failed_overlay_dim_view;
      // Stored as a plain View, so its type is not checked.
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = ResourceIds.failed_overlay_message_text;
      AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ViewItemFailedOverlayBinding(rootView, iconView, dimView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
