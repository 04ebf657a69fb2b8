/*
 * Holds typed references to the views of the target editor's exterior row: an image, a label, a
 * value, a description and a hint text, a float view and a divider, all under a ConstraintLayout
 * root. Either inflate overload builds the view tree and then hands it to bind. bind looks up each
 * required child by resource ID and fails fast if one is absent. bind can also be called alone on
 * a view inflated elsewhere. Callers then read the public final fields or getRoot, which stay
 * fixed for the life of the binding.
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

import com.garvetor.dmarketmobile.presentation.view.OverallFloatView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemTargetEditorExteriorBinding implements ViewBinding {
   /**
    * Root of the bound layout; bind casts the given view to ConstraintLayout, so binding a view of
    * another type throws ClassCastException.
    */
   private final ConstraintLayout rootView;

   public final AppCompatImageView imageView;

   public final AppCompatTextView labelText;

   public final AppCompatTextView valueText;

   public final AppCompatTextView descriptionText;

   public final OverallFloatView floatView;

   public final View divider;

   public final AppCompatTextView hintText;

   /**
    * Private so that instances only come from bind, after every child has been found non-null.
    */
   private ViewItemTargetEditorExteriorBinding(ConstraintLayout rootView, AppCompatImageView imageView, AppCompatTextView labelText, AppCompatTextView valueText, AppCompatTextView descriptionText, OverallFloatView floatView, View divider, AppCompatTextView hintText) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.labelText = labelText;
      this.valueText = valueText;
      this.descriptionText = descriptionText;
      this.floatView = floatView;
      this.divider = divider;
      this.hintText = hintText;
   }

   /**
    * Inflates without a parent, so the root gets no layout params from a container and is not
    * attached anywhere.
    */
   public static ViewItemTargetEditorExteriorBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The inflater always gets attachToParent false, and the view is added by hand afterwards;
    * passing true with a null parent fails at parent.addView with NullPointerException, while a
    * non-null parent still lets the inflater build layout params for the root.
    */
   public static ViewItemTargetEditorExteriorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(LayoutIds.view_item_target_editor_exterior, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * Checks the seven children in a fixed order, reassigning id so that it always names the view
    * being looked up, and the nesting stops at the first null. For example, if the image, label
    * and value are found but the description is missing, id holds
    * target_editor_exterior_description when control falls out of the chain, and that name goes
    * into the exception.
    */
   public static ViewItemTargetEditorExteriorBinding bind(View rootView) {
      int id = ResourceIds.target_editor_exterior_image;
      AppCompatImageView imageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (imageView != null) {
         id = ResourceIds.target_editor_exterior_label;
         AppCompatTextView labelText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
         if (labelText != null) {
            id = ResourceIds.target_editor_exterior_value;
            AppCompatTextView valueText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (valueText != null) {
               id = ResourceIds.target_editor_exterior_description;
               AppCompatTextView descriptionText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
               if (descriptionText != null) {
                  id = ResourceIds.target_editor_exterior_float;
                  OverallFloatView floatView = (OverallFloatView)ViewBindings.findChildViewById(rootView, id);
                  if (floatView != null) {
                     id = ResourceIds.target_editor_exterior_divider;
                     View divider = ViewBindings.findChildViewById(rootView, id);
                     if (divider != null) {
                        id = ResourceIds.target_editor_exterior_hint;
                        AppCompatTextView hintText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                        if (hintText != null) {
                           return new ViewItemTargetEditorExteriorBinding((ConstraintLayout)rootView, imageView, labelText, valueText, descriptionText, floatView, divider, hintText);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null; the resource name turns the numeric ID into a
      // readable message.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
