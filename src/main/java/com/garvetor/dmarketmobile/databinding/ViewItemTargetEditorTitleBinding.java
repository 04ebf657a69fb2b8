/*
 * Wraps the editor title layout, whose root is itself the single TextView, so the binding needs no
 * child lookups and both getRoot and titleText return that one view.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ViewItemTargetEditorTitleBinding implements ViewBinding {
   private final TextView rootView;

   public final TextView titleText;

   private ViewItemTargetEditorTitleBinding(TextView rootView, TextView titleText) {
      this.rootView = rootView;
      this.titleText = titleText;
   }

   public static ViewItemTargetEditorTitleBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ViewItemTargetEditorTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Attaching is left to the addView below, so the value handed to bind is the TextView itself
      // and not parent.
      View view = inflater.inflate(LayoutIds.view_item_target_editor_title, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * Both constructor arguments are the same object. A null view is rejected explicitly, and a
    * view that is not a TextView fails the cast with ClassCastException.
    */
   public static ViewItemTargetEditorTitleBinding bind(View rootView) {
      if (rootView != null) {
         return new ViewItemTargetEditorTitleBinding((TextView)rootView, (TextView)rootView);
      } else {
         throw new NullPointerException("rootView");
      }
   }

   @Override
   public TextView getRoot() {
      return rootView;
   }
}
