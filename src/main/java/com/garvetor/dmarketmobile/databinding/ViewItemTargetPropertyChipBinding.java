/*
 * Binds the property chip layout: a LinearLayout root holding a Material TextInputLayout with its
 * TextInputEditText, plus a label text. inflate builds the tree and calls bind. bind resolves the
 * three children by ID and throws, naming the view, if any is missing.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemTargetPropertyChipBinding implements ViewBinding {
   private final LinearLayout rootView;

   /**
    * Found by the shared input_edit_text ID, which the newer chip binding also looks up.
    */
   public final TextInputEditText inputEditText;

   public final TextInputLayout inputLayout;

   public final AppCompatTextView labelText;

   private ViewItemTargetPropertyChipBinding(LinearLayout rootView, TextInputEditText inputEditText, TextInputLayout inputLayout, AppCompatTextView labelText) {
      this.rootView = rootView;
      this.inputEditText = inputEditText;
      this.inputLayout = inputLayout;
      this.labelText = labelText;
   }

   public static ViewItemTargetPropertyChipBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates detached and adds to parent only on request, so bind always sees the LinearLayout
    * root rather than parent; a true flag with a null parent throws NullPointerException.
    */
   public static ViewItemTargetPropertyChipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(LayoutIds.view_item_target_property_chip, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * The edit text is looked up before its enclosing layout. Since the first null ends the chain,
    * the order only decides which ID the exception reports when several views are missing.
    */
   public static ViewItemTargetPropertyChipBinding bind(View rootView) {
      int id = ResourceIds.input_edit_text;
      TextInputEditText inputEditText = (TextInputEditText)ViewBindings.findChildViewById(rootView, id);
      if (inputEditText != null) {
         id = ResourceIds.input_layout;
         TextInputLayout inputLayout = (TextInputLayout)ViewBindings.findChildViewById(rootView, id);
         if (inputLayout != null) {
            id = ResourceIds.target_property_chip_label;
            AppCompatTextView labelText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
               return new ViewItemTargetPropertyChipBinding((LinearLayout)rootView, inputEditText, inputLayout, labelText);
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }
}
