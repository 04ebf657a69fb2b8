/*
 * Wraps an inflated price-confirmation layout and holds typed references to its confirm and cancel
 * buttons, its price text and its title text, all under a ConstraintLayout root. Both inflate
 * overloads end in bind, and bind can also wrap a view inflated elsewhere. bind looks up the four
 * children in a fixed order and builds the binding only when every one is present; otherwise it
 * throws, naming the first ID it could not find.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDialogPriceConfirmationBinding implements ViewBinding {
  public final Button cancelButton;

  public final Button confirmButton;

  public final TextView priceView;

  public final AppCompatTextView titleView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ViewDialogPriceConfirmationBinding(ConstraintLayout rootView, Button confirmButton,
      Button cancelButton, TextView priceView, AppCompatTextView titleView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.priceView = priceView;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewDialogPriceConfirmationBinding bind(View rootView) {
    // Holds the ID of the most recent lookup, so a failure names the missing view. For example,
    // with both buttons found but no price text, it still holds priceConfirmationPriceText when
    // the exception is built.
    int id;
    id = ResourceIds.priceConfirmationConfirmButton;
    Button confirmButton = ViewBindings.findChildViewById(rootView, id);
    if (confirmButton != null) {
      id = ResourceIds.priceConfirmationCancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton != null) {
        id = ResourceIds.priceConfirmationPriceText;
        TextView priceView = ViewBindings.findChildViewById(rootView, id);
        if (priceView != null) {
          id = ResourceIds.priceConfirmationTitleText;
          AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
          if (titleView != null) {
            // The cast requires the layout root to be a ConstraintLayout; any other root type ends
            // in a ClassCastException.
            return new ViewDialogPriceConfirmationBinding((ConstraintLayout)rootView, confirmButton, cancelButton, priceView,titleView);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewDialogPriceConfirmationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewDialogPriceConfirmationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for parent
    // without adding the view; the add then happens only when attachToParent is set.
    View view = inflater.inflate(LayoutIds.view_dialog_price_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  private final ConstraintLayout rootView;
}
