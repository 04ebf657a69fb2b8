/*
 * Binds a price entry layout: a ConstraintLayout root with a PrefixEditText, a currency label and
 * a TextInputLayout. inflate always inflates detached and attaches to the parent only when asked.
 * Both inflate overloads and direct callers converge on bind, which resolves the three children in
 * field order and throws naming the first absent ID.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.PrefixEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemNewTargetEditorPriceInputBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final PrefixEditText inputField;

  public final AppCompatTextView currencyLabel;

  public final TextInputLayout inputLayout;

  private ViewItemNewTargetEditorPriceInputBinding(ConstraintLayout rootView,
      PrefixEditText inputField, AppCompatTextView currencyLabel, TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.currencyLabel = currencyLabel;
    this.inputLayout = inputLayout;
  }

  public static ViewItemNewTargetEditorPriceInputBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int layoutId = LayoutIds.view_item_new_target_editor_price_input;
    View view = inflater.inflate(layoutId, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ViewItemNewTargetEditorPriceInputBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.price_input_field;
      // The edit field is searched for through the root's children and their descendants, so the
      // lookup succeeds whether or not it sits inside the TextInputLayout found below.
      PrefixEditText inputField = (PrefixEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ResourceIds.price_currency_label;
      AppCompatTextView currencyLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (currencyLabel == null) {
        break missingId;
      }

      id = ResourceIds.price_input_layout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Fields are final and set once here, so a holder always refers to the views found in this
      // bind call; a different root needs a new bind call.
      return new ViewItemNewTargetEditorPriceInputBinding((ConstraintLayout) rootView, inputField,
          currencyLabel, inputLayout);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ViewItemNewTargetEditorPriceInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the ConstraintLayout itself, the same view passed to bind or created by inflate.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
