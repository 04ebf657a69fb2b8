/*
 * Wraps the new-option layout, whose root is a single AppCompatTextView, so bind does no lookups
 * and exposes that view both as the root and as labelText.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewItemTargetPropertyOptionNewBinding implements ViewBinding {
   private final AppCompatTextView rootView;

   public final AppCompatTextView labelText;

   private ViewItemTargetPropertyOptionNewBinding(AppCompatTextView rootView, AppCompatTextView labelText) {
      this.rootView = rootView;
      this.labelText = labelText;
   }

   public static ViewItemTargetPropertyOptionNewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Attachment is done with addView so that bind gets the text view itself rather than parent.
    */
   public static ViewItemTargetPropertyOptionNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(LayoutIds.view_item_target_property_option_new, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * Passes the same view twice. A null view throws a NullPointerException with the message
    * rootView, and a root that is not an AppCompatTextView fails the cast.
    */
   public static ViewItemTargetPropertyOptionNewBinding bind(View rootView) {
      if (rootView != null) {
         return new ViewItemTargetPropertyOptionNewBinding((AppCompatTextView)rootView, (AppCompatTextView)rootView);
      } else {
         throw new NullPointerException("rootView");
      }
   }

   @Override
   public AppCompatTextView getRoot() {
      return rootView;
   }
}
