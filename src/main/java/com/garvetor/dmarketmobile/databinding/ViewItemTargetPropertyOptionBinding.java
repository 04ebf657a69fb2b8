/*
 * Binds a property option row: an icon image, a divider and a label text inside a ConstraintLayout
 * root. The inflate overloads create the tree and defer to bind. bind checks each child by ID and
 * constructs the binding only when all three are present.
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

public final class ViewItemTargetPropertyOptionBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final AppCompatImageView iconImage;

   public final View divider;

   public final AppCompatTextView labelText;

   /**
    * Private so that every instance comes from bind with non-null children.
    */
   private ViewItemTargetPropertyOptionBinding(ConstraintLayout rootView, AppCompatImageView iconImage, View divider, AppCompatTextView labelText) {
      this.rootView = rootView;
      this.iconImage = iconImage;
      this.divider = divider;
      this.labelText = labelText;
   }

   public static ViewItemTargetPropertyOptionBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Adding the view afterwards, instead of letting the inflater attach it, keeps bind's argument
    * the option root; a null parent with attachToParent true throws.
    */
   public static ViewItemTargetPropertyOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(LayoutIds.view_item_target_property_option, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * Lookups run icon, divider, label, unlike the select row, which finds its label before its
    * divider; the order decides only which ID a failure reports.
    */
   public static ViewItemTargetPropertyOptionBinding bind(View rootView) {
      int id = ResourceIds.target_property_option_icon;
      AppCompatImageView iconImage = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (iconImage != null) {
         id = ResourceIds.target_property_option_divider;
         View divider = ViewBindings.findChildViewById(rootView, id);
         if (divider != null) {
            id = ResourceIds.target_property_option_label;
            AppCompatTextView labelText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
               return new ViewItemTargetPropertyOptionBinding((ConstraintLayout)rootView, iconImage, divider, labelText);
            }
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
