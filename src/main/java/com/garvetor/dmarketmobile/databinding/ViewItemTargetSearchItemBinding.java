/*
 * Binds a search result row, a ConstraintLayout holding an icon image and a label text. Either
 * inflate overload ends in bind. bind resolves the two children by ID in order and returns a
 * binding only when both exist.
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

public final class ViewItemTargetSearchItemBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final AppCompatImageView iconImage;

   public final AppCompatTextView labelText;

   private ViewItemTargetSearchItemBinding(ConstraintLayout rootView, AppCompatImageView iconImage, AppCompatTextView labelText) {
      this.rootView = rootView;
      this.iconImage = iconImage;
      this.labelText = labelText;
   }

   /**
    * Creates an unattached row with no parent, so it carries no layout params from a container.
    */
   public static ViewItemTargetSearchItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * A true attachToParent needs a non-null parent, since the view is added with parent.addView
    * after inflating.
    */
   public static ViewItemTargetSearchItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(LayoutIds.view_item_target_search_item, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * If the icon is found but the label is not, id has already moved to target_search_item_label,
    * so the exception names the label. A root that is not a ConstraintLayout fails the final cast.
    */
   public static ViewItemTargetSearchItemBinding bind(View rootView) {
      int id = ResourceIds.target_search_item_icon;
      AppCompatImageView iconImage = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (iconImage != null) {
         id = ResourceIds.target_search_item_label;
         AppCompatTextView labelText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
         if (labelText != null) {
            return new ViewItemTargetSearchItemBinding((ConstraintLayout)rootView, iconImage, labelText);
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
