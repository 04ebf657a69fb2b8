/*
 * Binds a simple banner whose ConstraintLayout root contains an action button, a main image, a
 * badge image, a title and a subtitle. inflate builds the tree and hands it to bind. bind finds
 * the five children in order and either builds the binding or throws, naming the first missing
 * view. The constructor is private and called only from bind, so every instance is complete.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemsSimpleBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Parameter order follows bind's lookups (button, image, badge, title, subtitle), so the final
   * call in bind must stay in step with this signature.
   */
  private ViewItemsSimpleBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull AppCompatImageView image, @NonNull ImageView badge,
      @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.image = image;
    this.badge = badge;
    this.title = title;
    this.subtitle = subtitle;
  }

  @NonNull
  public static ViewItemsSimpleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used by the inflater only to produce layout parameters. The root is attached by
   * addView only when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ViewItemsSimpleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.viewItemsSimpleBanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemsSimpleBannerBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id still set to it. With the button,
    // image and badge present but no title view, the message names itemsBannerTitle.
    missingId: {
      id = ResourceIds.itemsBannerButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.itemsBannerImage;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.itemsBannerBadge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ResourceIds.itemsBannerTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.itemsBannerValue;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all five children are found; a root of
      // another type raises a ClassCastException.
      return new ViewItemsSimpleBannerBinding((ConstraintLayout) rootView, actionButton, image,
          badge, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
