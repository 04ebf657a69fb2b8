/*
 * Binds the newer property chip layout, which has the same input field, input layout and label as
 * the plain chip plus a MaterialButton, all under a LinearLayout root. inflate hands the inflated
 * tree to bind. bind resolves the four children by ID in order and returns a binding only if every
 * one is found; otherwise it throws with the missing view's resource name.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemTargetPropertyChipNewBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final TextInputEditText inputEditText;

   public final TextInputLayout inputLayout;

   public final AppCompatTextView labelText;

   /**
    * Looked up last, so a layout lacking only this button gets an error naming
    * target_property_chip_action.
    */
   public final MaterialButton actionButton;

   private ViewItemTargetPropertyChipNewBinding(LinearLayout rootView, TextInputEditText inputEditText, TextInputLayout inputLayout, AppCompatTextView labelText, MaterialButton actionButton) {
      this.rootView = rootView;
      this.inputEditText = inputEditText;
      this.inputLayout = inputLayout;
      this.labelText = labelText;
      this.actionButton = actionButton;
   }

   /**
    * Returns the root that was cast during bind; it fulfils the ViewBinding contract even without
    * an override annotation.
    */
   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static ViewItemTargetPropertyChipNewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The inflater never attaches, so bind receives the chip root; when attachToParent is true,
    * parent must be non-null for addView.
    */
   public static ViewItemTargetPropertyChipNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(LayoutIds.view_item_target_property_chip_new, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * Uses the same input_edit_text, input_layout and target_property_chip_label IDs as the plain
    * chip binding, so both layouts must keep those IDs for their bind methods to succeed.
    */
   public static ViewItemTargetPropertyChipNewBinding bind(View rootView) {
      int id = ResourceIds.input_edit_text;
      TextInputEditText inputEditText = (TextInputEditText)ViewBindings.findChildViewById(rootView, id);
      if (inputEditText != null) {
         id = ResourceIds.input_layout;
         TextInputLayout inputLayout = (TextInputLayout)ViewBindings.findChildViewById(rootView, id);
         if (inputLayout != null) {
            id = ResourceIds.target_property_chip_label;
            AppCompatTextView labelText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
               id = ResourceIds.target_property_chip_action;
               MaterialButton actionButton = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
               if (actionButton != null) {
                  return new ViewItemTargetPropertyChipNewBinding((LinearLayout)rootView, inputEditText, inputLayout, labelText, actionButton);
               }
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
