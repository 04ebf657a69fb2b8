/*
 * Binds the target editor's header layout, a ConstraintLayout holding a title text, an ItemView, a
 * divider and a hint text. The inflate overloads inflate the layout and pass the result to bind.
 * bind resolves each child by ID and builds the binding only when all four exist; otherwise it
 * throws, naming the first missing view.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemTargetEditorHeaderBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final AppCompatTextView titleText;

   public final ItemView itemView;

   public final View divider;

   public final AppCompatTextView hintText;

   /**
    * Only reachable through bind, so every field is non-null once an instance exists.
    */
   private ViewItemTargetEditorHeaderBinding(ConstraintLayout rootView, AppCompatTextView titleText, ItemView itemView, View divider, AppCompatTextView hintText) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.itemView = itemView;
      this.divider = divider;
      this.hintText = hintText;
   }

   public static ViewItemTargetEditorHeaderBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The layout is inflated detached and added to parent only when attachToParent is true, which
    * then requires parent to be non-null.
    */
   public static ViewItemTargetEditorHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(LayoutIds.view_item_target_editor_header, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * Lookups run title, item, divider, hint; id is reassigned before each one, so on failure it
    * identifies the view that was missing, not one found earlier. The root must be a
    * ConstraintLayout or the final cast throws.
    */
   public static ViewItemTargetEditorHeaderBinding bind(View rootView) {
      int id = ResourceIds.target_editor_header_title;
      AppCompatTextView titleText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
         id = ResourceIds.target_editor_header_item;
         ItemView itemView = (ItemView)ViewBindings.findChildViewById(rootView, id);
         if (itemView != null) {
            id = ResourceIds.target_editor_header_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
               id = ResourceIds.target_editor_header_hint;
               AppCompatTextView hintText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
               if (hintText != null) {
                  return new ViewItemTargetEditorHeaderBinding((ConstraintLayout)rootView, titleText, itemView, divider, hintText);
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
