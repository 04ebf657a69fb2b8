/*
 * Binds a currency dialog row: a MaterialCardView root with one required TextView label, reachable
 * by inflating the layout or by binding an existing view.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDialogCurrencyBinding implements ViewBinding {
  private final MaterialCardView root;

  public final TextView label;

  private ViewDialogCurrencyBinding(MaterialCardView root, TextView label) {
    this.root = root;
    this.label = label;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  public static ViewDialogCurrencyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent may be null and only serves layout parameters for the
   * inflated root.
   */
  public static ViewDialogCurrencyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_dialog_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDialogCurrencyBinding bind(View rootView) {
    // With only one lookup, id is always currency_label at the throw.
    int id;
    missingId: {
      id = ResourceIds.currency_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label != null) {
        // The root cast runs only after the label is found; a wrong root type raises
        // ClassCastException.
        return new ViewDialogCurrencyBinding((MaterialCardView) rootView, label);
      }
    }
    // The exception text ends with the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
