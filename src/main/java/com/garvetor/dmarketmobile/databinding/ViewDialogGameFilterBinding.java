/*
 * Binds a game filter entry in a dialog: a MaterialCardView root containing a RoundRectImageView
 * image and a TextView label, both required. Inflation and direct binding both finish in bind.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvetor.dmarketmobile.presentation.view.RoundRectImageView;
import com.google.android.material.card.MaterialCardView;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDialogGameFilterBinding implements ViewBinding {
  private final MaterialCardView root;

  /**
   * A custom view type from the presentation package; bind requires it like any other child.
   */
  public final RoundRectImageView image;

  public final TextView label;

  private ViewDialogGameFilterBinding(MaterialCardView root, RoundRectImageView image,
      TextView label) {
    this.root = root;
    this.image = image;
    this.label = label;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  public static ViewDialogGameFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewDialogGameFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachment, when requested, goes through addView and
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_dialog_game_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDialogGameFilterBinding bind(View rootView) {
    // Set before each lookup, so the exception names the child that was not found.
    int id;
    missingId: {
      id = ResourceIds.game_filter_image;
      RoundRectImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image != null) {
        id = ResourceIds.game_filter_label;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
          // Reached only when both image and label were found; if image is missing, label is never
          // looked up and id stays game_filter_image.
          return new ViewDialogGameFilterBinding((MaterialCardView) rootView, image, label);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
