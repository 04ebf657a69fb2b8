package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import t2.a_2;
import t2.b_2;

/**
 * Binds an overlay inside an existing view. There are no inflate methods, so the caller supplies a
 * view that already contains both children.
 */
public final class ViewItemUnavailableOverlayBinding implements a_2 {
   private final View rootView;

   public final View overlayView;

   public final AppCompatTextView messageText;

   private ViewItemUnavailableOverlayBinding(View rootView, View overlayView, AppCompatTextView messageText) {
      this.rootView = rootView;
      this.overlayView = overlayView;
      this.messageText = messageText;
   }

   /**
    * rootView is kept as a plain View with no cast, so any container works as long as both ids are
    * found.
    */
   public static ViewItemUnavailableOverlayBinding bind(View rootView) {
      int id = ResourceIds.unavailable_overlay;
      View overlayView = b_2.a(rootView, id);
      if (overlayView != null) {
         id = ResourceIds.unavailable_overlay_message;
         AppCompatTextView messageText = (AppCompatTextView)b_2.a(rootView, id);
         if (messageText != null) {
            return new ViewItemUnavailableOverlayBinding(rootView, overlayView, messageText);
         }
      }

      // id names the first missing child.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
