/*
 * Binds the highlighted pro skin card layout under a FrameLayout root. bind resolves eight
 * required children in a fixed order, among them two image views of different types (ImageView and
 * SimpleDraweeView) and a CardView. It creates the immutable binding only when all are present.
 * The first child that cannot be found stops the lookups and is reported by resource name in a
 * NullPointerException. getRoot returns the FrameLayout the binding was built from.
 */
package com.garvetor.dmarketmobile.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

public final class ViewItemProSkinsHighlightBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout; a layout with another top-level type fails at
   * that cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView priceText;

  /**
   * A Fresco SimpleDraweeView, separate from skinImage, which is a plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView previewImage;

  @NonNull
  public final ImageView skinImage;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView wearText;

  /**
   * Five AppCompatTextView parameters appear in lookup order. bind must pass them in this order,
   * because their types alone cannot catch a swap.
   */
  private ViewItemProSkinsHighlightBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView priceText, @NonNull ImageView skinImage,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView wearText,
      @NonNull SimpleDraweeView previewImage, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.nameText = nameText;
    this.priceText = priceText;
    this.skinImage = skinImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.wearText = wearText;
    this.previewImage = previewImage;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemProSkinsHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null,false);
  }

  @NonNull
  public static ViewItemProSkinsHighlightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. Attachment happens through addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_item_pro_skins_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemProSkinsHighlightBinding bind(@NonNull View rootView) {
    // Breaking out keeps the id of the failed lookup for the error message.
    int id;
    // Each id is stored before its lookup, so a break leaves the failing one. If the skin image is
    // absent, id is pro_skins_highlight_skin_image, and the name, wear, preview and card are never
    // searched.
    missingId: {
      id = ResourceIds.pro_skins_highlight_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.pro_skins_highlight_subtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.pro_skins_highlight_price;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.pro_skins_highlight_skin_image;
      ImageView skinImage = ViewBindings.findChildViewById(rootView, id);
      if (skinImage == null) {
        break missingId;
      }

      id = ResourceIds.pro_skins_highlight_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.pro_skins_highlight_wear;
      AppCompatTextView wearText = ViewBindings.findChildViewById(rootView, id);
      if (wearText == null) {
        break missingId;
      }

      id = ResourceIds.pro_skins_highlight_preview;
      SimpleDraweeView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = ResourceIds.pro_skins_highlight_card;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Reached only with all eight references non-null, matching the fields' @NonNull.
      return new ViewItemProSkinsHighlightBinding((FrameLayout) rootView, titleText, subtitleText,
          priceText, skinImage, nameText, wearText, previewImage, cardView);
    }
    // Resolves the numeric id to its resource name for the message. An id absent from the
    // resources would throw Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
