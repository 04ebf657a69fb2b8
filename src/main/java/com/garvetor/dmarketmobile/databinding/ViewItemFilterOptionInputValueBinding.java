/*
 * Binds a ConstraintLayout row holding an action button and a value text to typed fields. inflate
 * builds the layout and passes it to bind. bind finds the button then the text by ID, and throws
 * naming the first one absent.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemFilterOptionInputValueBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton actionButton;

  public final AppCompatTextView valueText;

  private ViewItemFilterOptionInputValueBinding(ConstraintLayout rootView,
      MaterialButton actionButton, AppCompatTextView valueText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.valueText = valueText;
  }

  public static ViewItemFilterOptionInputValueBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The parent shapes layout params only; attachToRoot is forced false here. The addView below
    // runs only on request and requires a non-null root.
    View v = inflater.inflate(LayoutIds.view_item_filter_option_input_value, root, false);
    if(attachToRoot) {
      root.addView(v);
    }
    return bind(v);
  }

  public static ViewItemFilterOptionInputValueBinding bind(View rootView) {
    int id;
    // If the button is missing, id holds filter_option_input_value_button and the text lookup
    // never runs. If only the text is missing, id holds filter_option_input_value_text.
    missingId: {
      id = ResourceIds.filter_option_input_value_button;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.filter_option_input_value_text;
      AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed.
      return new ViewItemFilterOptionInputValueBinding((ConstraintLayout) rootView, actionButton,
          valueText);
    }
    // Runs only after a break; turns the numeric ID into a resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and no attach.
   */
  public static ViewItemFilterOptionInputValueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
