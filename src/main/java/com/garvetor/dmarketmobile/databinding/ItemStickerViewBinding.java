/*
 * Binds the item_sticker_view layout, whose root is a SquareFrameLayout, to its badge,
 * SquareCardView, fgSoldOut view, SimpleDraweeView image, preview icon, selectedOverlay and title.
 * The inflate overloads inflate the layout and pass it to bind. bind resolves seven children by id
 * in a fixed order. It either returns a binding holding all of them or throws a
 * NullPointerException naming the first id it could not find.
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

import com.garvetor.dmarketmobile.presentation.view.SquareCardView;
import com.garvetor.dmarketmobile.presentation.view.SquareFrameLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStickerViewBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final SquareCardView cardView;

  /**
   * Held as a plain View, like selectedOverlay, so any view type under that id is accepted without
   * a cast.
   */
  @NonNull
  public final View fgSoldOut;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final AppCompatImageView previewIcon;

  @NonNull
  public final View selectedOverlay;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind once all seven lookups have returned non-null views.
   */
  private ItemStickerViewBinding(@NonNull SquareFrameLayout rootView,
      @NonNull AppCompatImageView badge, @NonNull SquareCardView cardView, @NonNull View fgSoldOut,
      @NonNull SimpleDraweeView image, @NonNull AppCompatImageView previewIcon,
      @NonNull View selectedOverlay, @NonNull TextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.cardView = cardView;
    this.fgSoldOut = fgSoldOut;
    this.image = image;
    this.previewIcon = previewIcon;
    this.selectedOverlay = selectedOverlay;
    this.title = title;
  }

  @NonNull
  public static ItemStickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only provides layout parameters;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.item_sticker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The checks start with fg_sold_out and then run cardView, badge, image, title, preview_icon,
    // selectedOverlay, which is not the field order; with image and title both missing, the
    // message names image.
    missingId: {
      id = ResourceIds.fg_sold_out;
      View fgSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (fgSoldOut == null) {
        break missingId;
      }

      id = ResourceIds.cardView;
      SquareCardView cardView = (SquareCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.badge;
      AppCompatImageView badge =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ResourceIds.image;
      SimpleDraweeView image = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.preview_icon;
      AppCompatImageView previewIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewIcon == null) {
        break missingId;
      }

      id = ResourceIds.selectedOverlay;
      View selectedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectedOverlay == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // SquareFrameLayout.
      return new ItemStickerViewBinding((SquareFrameLayout) rootView, badge, cardView, fgSoldOut,
          image, previewIcon, selectedOverlay, title);
    }
    // getResourceName gives the last id tried in package:type/entry form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public SquareFrameLayout getRoot() {
    return rootView;
  }
}
