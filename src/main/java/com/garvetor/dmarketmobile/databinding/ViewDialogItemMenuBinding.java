/*
 * Binds one entry of an item menu dialog: a MaterialCardView root with a single required TextView
 * label.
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

public final class ViewDialogItemMenuBinding implements ViewBinding {
  private final MaterialCardView root;

  public final TextView label;

  private ViewDialogItemMenuBinding(MaterialCardView root, TextView label) {
    this.root = root;
    this.label = label;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  public static ViewDialogItemMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewDialogItemMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent, if any, only shapes the layout parameters here; addView below does the optional
    // attaching.
    View root = inflater.inflate(LayoutIds.view_dialog_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDialogItemMenuBinding bind(View rootView) {
    // With a single lookup, id can only hold item_menu_label when the throw is reached.
    int id;
    missingId: {
      id = ResourceIds.item_menu_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label != null) {
        // The root type is checked only through this cast, after the label lookup has succeeded.
        return new ViewDialogItemMenuBinding((MaterialCardView) rootView, label);
      }
    }
    // getResourceName yields a readable name for the id, so the message identifies the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
