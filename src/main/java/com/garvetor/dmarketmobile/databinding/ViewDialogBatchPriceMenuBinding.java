/*
 * Binds a batch price menu entry: a MaterialCardView root holding an icon, a title and a subtitle.
 * It can be inflated from its layout or bound to an existing root, and both paths end in bind,
 * which returns only when all three children exist.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDialogBatchPriceMenuBinding implements ViewBinding {
  private final MaterialCardView root;

  public final AppCompatImageView icon;

  public final AppCompatTextView title;

  public final AppCompatTextView subtitle;

  private ViewDialogBatchPriceMenuBinding(MaterialCardView root, AppCompatImageView icon,
      AppCompatTextView title, AppCompatTextView subtitle) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  public static ViewDialogBatchPriceMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewDialogBatchPriceMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView call below; attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(LayoutIds.view_dialog_batch_price_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDialogBatchPriceMenuBinding bind(View rootView) {
    // Each lookup first stores its id here, so when the block is left early the id of the missing
    // child remains.
    int id;
    missingId: {
      id = ResourceIds.batch_price_menu_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon != null) {
        id = ResourceIds.batch_price_menu_title;
        AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
          id = ResourceIds.batch_price_menu_subtitle;
          AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
          if (subtitle != null) {
            // The root cast runs only once all three children are found; a root that is not a
            // MaterialCardView then raises ClassCastException.
            return new ViewDialogBatchPriceMenuBinding((MaterialCardView) rootView, icon, title, subtitle);
          }
        }
      }
    }
    // Example: icon found, title missing, so id is batch_price_menu_title and subtitle is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
