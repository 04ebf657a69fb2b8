/*
 * Binds the empty-search state layout: an icon image and a message text under a ConstraintLayout
 * root. inflate builds the view and passes it to bind. bind finds both children by ID and throws
 * with the missing view's name if either lookup returns null.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemTargetSearchEmptyBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final AppCompatImageView iconImage;

   public final AppCompatTextView messageText;

   /**
    * Only bind calls this, after both lookups succeed.
    */
   private ViewItemTargetSearchEmptyBinding(ConstraintLayout rootView, AppCompatImageView iconImage, AppCompatTextView messageText) {
      this.rootView = rootView;
      this.iconImage = iconImage;
      this.messageText = messageText;
   }

   public static ViewItemTargetSearchEmptyBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The view is inflated detached and attached through addView only when asked, so the returned
    * binding's root is the empty-state layout itself.
    */
   public static ViewItemTargetSearchEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(LayoutIds.view_item_target_search_empty, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * The icon is checked first; if both views are missing, the error names search_empty_icon,
    * since the chain stops at the first null.
    */
   public static ViewItemTargetSearchEmptyBinding bind(View rootView) {
      int id = ResourceIds.search_empty_icon;
      AppCompatImageView iconImage = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (iconImage != null) {
         id = ResourceIds.search_empty_message;
         AppCompatTextView messageText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
         if (messageText != null) {
            return new ViewItemTargetSearchEmptyBinding((ConstraintLayout)rootView, iconImage, messageText);
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
