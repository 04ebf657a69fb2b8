/*
 * Binds the unavailable-item overlay to a view that already exists: it offers bind but no inflate,
 * and it keeps the root as a plain View without any cast. bind finds the overlay view and the
 * message text by ID and throws, naming the first missing one.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemUnavailableOverlayBinding implements ViewBinding {
   private final View rootView;

   public final View overlayView;

   public final AppCompatTextView messageText;

   private ViewItemUnavailableOverlayBinding(View rootView, View overlayView, AppCompatTextView messageText) {
      this.rootView = rootView;
      this.overlayView = overlayView;
      this.messageText = messageText;
   }

   /**
    * The root is stored as given, so any view type works as long as both children are found
    * beneath it.
    */
   public static ViewItemUnavailableOverlayBinding bind(View rootView) {
      int id = ResourceIds.unavailable_overlay;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView != null) {
         id = ResourceIds.unavailable_overlay_message;
         AppCompatTextView messageText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
         if (messageText != null) {
            return new ViewItemUnavailableOverlayBinding(rootView, overlayView, messageText);
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
