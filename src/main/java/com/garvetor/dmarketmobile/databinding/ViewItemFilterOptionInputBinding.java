/*
 * Binds a filter input row, a ConstraintLayout holding an action button and an editable field, to
 * typed fields. inflate builds the layout and passes it to bind. bind finds the button and then
 * the field by ID, and throws naming the first one absent.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemFilterOptionInputBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton actionButton;

  public final AppCompatEditText inputField;

  private ViewItemFilterOptionInputBinding(ConstraintLayout rootView,
      MaterialButton actionButton, AppCompatEditText inputField) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.inputField = inputField;
  }

  public static ViewItemFilterOptionInputBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false lets it define layout params. Attaching happens
    // below only on request and then needs a non-null root.
    View v = inflater.inflate(LayoutIds.view_item_filter_option_input, root, false);
    if(attachToRoot) {
      root.addView(v);
    }
    return bind(v);
  }

  public static ViewItemFilterOptionInputBinding bind(View rootView) {
    int id;
    // If the button is missing, id holds filter_option_input_button and the field lookup is
    // skipped. If only the field is missing, id holds filter_option_input_field.
    missingId: {
      id = ResourceIds.filter_option_input_button;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.filter_option_input_field;
      // The cast requires an AppCompatEditText; another view type with this ID throws
      // ClassCastException.
      AppCompatEditText inputField = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found.
      return new ViewItemFilterOptionInputBinding((ConstraintLayout) rootView, actionButton,
          inputField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * No parent is given, so the view is returned detached without parent-derived layout params.
   */
  public static ViewItemFilterOptionInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
