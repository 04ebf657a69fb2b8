/*
 * Binds view_navi_stream_banner, whose root is a CardView, to a MaterialButton, two image views
 * and two TextViews found by id. Both inflate overloads inflate detached and call bind, which
 * checks the five ids in order and throws on the first missing one. The cardView field is filled
 * from the root itself, not from a lookup.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for the view_navi_stream_banner layout. */
public final class ViewNaviStreamBannerBinding implements ViewBinding {
  private final CardView root;

  public final MaterialButton button;

  /**
   * iconImage is the AppCompatImageView under navi_stream_icon, and image is the plain ImageView
   * under navi_stream_image. Each found view must match its declared type or the cast throws.
   */
  public final AppCompatImageView iconImage;

  public final ImageView image;

  public final TextView titleText;

  /**
   * Refers to the same CardView object as root, so changes made through either reference act on
   * one view.
   */
  public final CardView cardView;

  public final TextView subtitleText;

  private ViewNaviStreamBannerBinding(CardView root, MaterialButton button,
      AppCompatImageView iconImage, ImageView image, TextView titleText, CardView cardView,
      TextView subtitleText) {
    this.root = root;
    this.button = button;
    this.iconImage = iconImage;
    this.image = image;
    this.titleText = titleText;
    this.cardView = cardView;
    this.subtitleText = subtitleText;
  }

  public static ViewNaviStreamBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching happens below and needs a non-null parent when
    // attachToParent is true.
    android.view.View root = inflater.inflate(LayoutIds.view_navi_stream_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewNaviStreamBannerBinding bind(android.view.View rootView) {
    int id = ResourceIds.navi_stream_button;
    MaterialButton button =
        (MaterialButton) ViewBindings.findChildViewById(rootView, id);
    if (button != null) {
      id = ResourceIds.navi_stream_icon;
      AppCompatImageView iconImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage != null) {
        id = ResourceIds.navi_stream_image;
        ImageView image =
            (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
          id = ResourceIds.navi_stream_title;
          TextView titleText =
              (TextView) ViewBindings.findChildViewById(rootView, id);
          if (titleText != null) {
            // Cast from rootView rather than looked up, so it cannot be missing. A root that is
            // not a CardView throws ClassCastException here, before the subtitle lookup.
            CardView cardView = (CardView) rootView;
            id = ResourceIds.navi_stream_subtitle;
            TextView subtitleText =
                (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
              return new ViewNaviStreamBannerBinding((CardView) rootView, button, iconImage, image, titleText, cardView, subtitleText);
            }
          }
        }
      }
    }
    // id holds whichever of the five ids last returned null. For example, it is navi_stream_title
    // when button, icon and image exist but the title does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewNaviStreamBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public CardView getRoot() {
    return root;
  }
}
