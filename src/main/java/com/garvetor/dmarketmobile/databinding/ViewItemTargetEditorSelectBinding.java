/*
 * Gives typed access to the target editor's select row: an icon image, a label text, a divider and
 * a value text inside a ConstraintLayout root. inflate creates the view tree and delegates to
 * bind. bind finds each child by ID in turn and returns a binding only when all are present, so
 * code using the fields can treat them as non-null.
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

public final class ViewItemTargetEditorSelectBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final AppCompatImageView iconImage;

   public final AppCompatTextView labelText;

   public final View divider;

   public final AppCompatTextView valueText;

   private ViewItemTargetEditorSelectBinding(ConstraintLayout rootView, AppCompatImageView iconImage, AppCompatTextView labelText, View divider, AppCompatTextView valueText) {
      this.rootView = rootView;
      this.iconImage = iconImage;
      this.labelText = labelText;
      this.divider = divider;
      this.valueText = valueText;
   }

   /**
    * Shorthand for inflating with no parent and no attachment; the root then has no
    * parent-supplied layout params.
    */
   public static ViewItemTargetEditorSelectBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Attachment is done here with addView rather than by the inflater, which would return the
    * parent instead of the inflated root; this way bind always receives the row root itself.
    */
   public static ViewItemTargetEditorSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(LayoutIds.view_item_target_editor_select, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * Lookups run icon, label, divider, value. If, say, the icon and label resolve but the divider
    * does not, id still holds target_editor_select_divider, and the exception message names it.
    */
   public static ViewItemTargetEditorSelectBinding bind(View rootView) {
      int id = ResourceIds.target_editor_select_icon;
      AppCompatImageView iconImage = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (iconImage != null) {
         id = ResourceIds.target_editor_select_label;
         AppCompatTextView labelText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
         if (labelText != null) {
            id = ResourceIds.target_editor_select_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
               id = ResourceIds.target_editor_select_value;
               AppCompatTextView valueText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
               if (valueText != null) {
                  return new ViewItemTargetEditorSelectBinding((ConstraintLayout)rootView, iconImage, labelText, divider, valueText);
               }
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
