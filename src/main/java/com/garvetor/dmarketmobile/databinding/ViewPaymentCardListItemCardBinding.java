/*
 * Binds the card face of a payment card list row: a ConstraintLayout root with a
 * ShapeableImageView, a number text, a plain View used as a divider, and an icon. `inflate`
 * creates the tree, and `bind` resolves the four children by id in a fixed order into an immutable
 * holder. The first missing child stops binding with a NullPointerException naming that id.
 * `ViewPaymentCardListItemBinding` calls `bind` on the included card view.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ViewPaymentCardListItemCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView cardImage;

  /**
   * Typed as plain View, so only generic View operations such as visibility are available without
   * a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView numberText;

  /**
   * Parameter order follows the lookup order in `bind`, not the field order. Both must stay
   * aligned if lookups are reordered.
   */
  private ViewPaymentCardListItemCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView cardImage, @NonNull TextView numberText,
      @NonNull View divider, @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.divider = divider;
    this.iconImage = iconImage;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentCardListItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentCardListItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When `attachToParent` is true, `parent` must not be null, because the root is added to it
    // explicitly.
    View root = inflater.inflate(LayoutIds.view_payment_card_list_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentCardListItemCardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with `id` still set. For example, a layout with the
    // image but no number text reports numberText, whatever else is missing.
    missingId: {
      id = ResourceIds.cardImage;
      ShapeableImageView cardImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = ResourceIds.numberText;
      TextView numberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      // The divider is found under the id div_customer_support_icon_title. Because the search
      // covers only this root, it resolves to the view inside this card layout.
      id = ResourceIds.div_customer_support_icon_title;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.cardItemIcon;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a non-ConstraintLayout root fails here with
      // ClassCastException.
      return new ViewPaymentCardListItemCardBinding((ConstraintLayout) rootView, cardImage,
          numberText, divider, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
