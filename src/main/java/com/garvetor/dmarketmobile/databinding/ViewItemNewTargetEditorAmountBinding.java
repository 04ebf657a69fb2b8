/*
 * Inflates or binds an amount control layout with a ConstraintLayout root holding two image
 * buttons and a TextSwitcher, and exposes them as public final fields. inflate always inflates
 * detached and adds the view to the parent itself only when attachToParent is true. Every path
 * ends in bind, which looks up each child by ID and fails fast if any is absent.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemNewTargetEditorAmountBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageButton decreaseButton;

  public final AppCompatImageButton increaseButton;

  public final TextSwitcher amountSwitcher;

  private ViewItemNewTargetEditorAmountBinding(ConstraintLayout rootView,
      AppCompatImageButton decreaseButton, AppCompatImageButton increaseButton,
      TextSwitcher amountSwitcher) {
    this.rootView = rootView;
    this.decreaseButton = decreaseButton;
    this.increaseButton = increaseButton;
    this.amountSwitcher = amountSwitcher;
  }

  public static ViewItemNewTargetEditorAmountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int layoutId = LayoutIds.view_item_new_target_editor_amount;
    // Passing parent with attach set to false lets the inflater build layout params from it
    // without adding the view, so the explicit addView below is the only place attaching happens.
    View view = inflater.inflate(layoutId, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ViewItemNewTargetEditorAmountBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup so that, when a lookup returns null and breaks out of this
    // block, id still holds the missing view's ID; lookups run in field order, so the first absent
    // view is the one reported.
    missingId: {
      id = ResourceIds.amount_decrease_button;
      AppCompatImageButton decreaseButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (decreaseButton == null) {
        break missingId;
      }

      id = ResourceIds.amount_increase_button;
      AppCompatImageButton increaseButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (increaseButton == null) {
        break missingId;
      }

      id = ResourceIds.amount_switcher;
      TextSwitcher amountSwitcher = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (amountSwitcher == null) {
        break missingId;
      }

      return new ViewItemNewTargetEditorAmountBinding((ConstraintLayout) rootView, decreaseButton,
          increaseButton, amountSwitcher);
    }
    // Reached only through a break; the resource name turns the numeric ID into a readable name
    // for the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ViewItemNewTargetEditorAmountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
