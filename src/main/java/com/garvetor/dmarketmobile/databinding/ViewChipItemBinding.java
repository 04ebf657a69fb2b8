/*
 * Binds a chip-style item whose root is a CardView holding a MaterialButton, a SimpleDraweeView
 * image and a TextView label. The root is published twice, as root and as card. bind requires all
 * three children and reports the first missing one by name.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewChipItemBinding implements ViewBinding {
  private final CardView root;

  public final MaterialButton button;

  /**
   * Same instance as root.
   */
  public final CardView card;

  public final SimpleDraweeView image;

  public final TextView label;

  private ViewChipItemBinding(CardView root, MaterialButton button, CardView card,
      SimpleDraweeView image, TextView label) {
    this.root = root;
    this.button = button;
    this.card = card;
    this.image = image;
    this.label = label;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  public static ViewChipItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewChipItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_chip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewChipItemBinding bind(View rootView) {
    // Tracks the id being searched, so the throw below names the failed lookup.
    int id;
    missingId: {
      id = ResourceIds.chip_item_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button != null) {
        // The cast happens only after the button is found, so a layout lacking the button reports
        // the missing id before any ClassCastException on the root.
        CardView card = (CardView) rootView;
        id = ResourceIds.chip_item_image;
        SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
          id = ResourceIds.chip_item_label;
          TextView label = ViewBindings.findChildViewById(rootView, id);
          if (label != null) {
            // rootView is cast a second time here; both root and card receive the same object.
            return new ViewChipItemBinding((CardView) rootView, button, card, image, label);
          }
        }
      }
    }
    // For example, if button and image exist but the label does not, id is chip_item_label here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
