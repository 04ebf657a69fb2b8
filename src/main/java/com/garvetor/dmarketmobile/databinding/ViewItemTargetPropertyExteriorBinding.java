/*
 * Binds the exterior property row, a ConstraintLayout containing a title text, a value text and an
 * OverallFloatView. Both inflate overloads end in bind. bind locates each child by ID and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.OverallFloatView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemTargetPropertyExteriorBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final AppCompatTextView titleText;

   public final AppCompatTextView valueText;

   /**
    * Typed as OverallFloatView, so bind's cast fails with ClassCastException if the view at this
    * ID is of another class.
    */
   public final OverallFloatView floatView;

   private ViewItemTargetPropertyExteriorBinding(ConstraintLayout rootView, AppCompatTextView titleText, AppCompatTextView valueText, OverallFloatView floatView) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.valueText = valueText;
      this.floatView = floatView;
   }

   public static ViewItemTargetPropertyExteriorBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * parent is passed to the inflater for layout params only; the actual attach happens through
    * addView, so the returned binding wraps the row root.
    */
   public static ViewItemTargetPropertyExteriorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(LayoutIds.view_item_target_property_exterior, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * Lookups run title, value, float. For instance, if the title is found but the value is absent,
    * id is target_property_exterior_value when the chain falls through, and getResourceName turns
    * it into the message text.
    */
   public static ViewItemTargetPropertyExteriorBinding bind(View rootView) {
      int id = ResourceIds.target_property_exterior_title;
      AppCompatTextView titleText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
         id = ResourceIds.target_property_exterior_value;
         AppCompatTextView valueText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
         if (valueText != null) {
            id = ResourceIds.target_property_exterior_float;
            OverallFloatView floatView = (OverallFloatView)ViewBindings.findChildViewById(rootView, id);
            if (floatView != null) {
               return new ViewItemTargetPropertyExteriorBinding((ConstraintLayout)rootView, titleText, valueText, floatView);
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
