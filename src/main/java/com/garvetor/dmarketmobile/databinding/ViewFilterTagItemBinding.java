/*
 * Turns the view_filter_tag_item layout, a CardView holding a button, an image and a label, into
 * typed fields. inflate creates the view and passes it to bind, which finds the three children by
 * id and throws naming the first missing one. The card itself is exposed twice, through getRoot
 * and the tagCard field.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewFilterTagItemBinding implements ViewBinding {
  private final CardView rootView;

  public final MaterialButton button;

  public final CardView tagCard;

  public final SimpleDraweeView tagImage;

  public final TextView tagLabel;

  private ViewFilterTagItemBinding(CardView rootView, MaterialButton button,
      CardView tagCard, SimpleDraweeView tagImage, TextView tagLabel) {
    this.rootView = rootView;
    this.button = button;
    this.tagCard = tagCard;
    this.tagImage = tagImage;
    this.tagLabel = tagLabel;
  }

  public static ViewFilterTagItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewFilterTagItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_filter_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewFilterTagItemBinding bind(View rootView) {
    // Looks up each child in turn; the first one missing is reported by its id.
    int id;
    // Lookup order is button, image, label; id holds whichever was searched last when a break
    // occurs.
    missingId: {
      id = ResourceIds.filter_tag_button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // tagCard is the root, not a looked-up child, so it needs no null check; a non-CardView root
      // throws ClassCastException here, before the image and label are searched.
      CardView tagCard = (CardView) rootView;

      id = ResourceIds.filter_tag_image;
      SimpleDraweeView tagImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = ResourceIds.filter_tag_label;
      TextView tagLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      return new ViewFilterTagItemBinding((CardView) rootView, button, tagCard, tagImage, tagLabel);
    }
    // Builds the message from the failing id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
