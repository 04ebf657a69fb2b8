/*
 * Wraps the view_kyc_default layout so callers reach its root ConstraintLayout and six required
 * child views through typed fields instead of repeated id lookups. Both inflate overloads end in
 * bind. bind searches the tree for each id in a fixed order and either builds the holder or
 * throws, naming the first id it could not find. The private constructor is called only after
 * every lookup succeeds, so every public field of a binding is non-null.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for the view_kyc_default layout. */
public final class ViewKycDefaultBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to ConstraintLayout, so a root of
   * another type fails with ClassCastException.
   */
  private final ConstraintLayout root;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final CardView cardView;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView actionText;

  /**
   * Barrier is a ConstraintLayout helper that draws nothing, yet bind still treats its id as
   * required.
   */
  public final Barrier barrier;

  private ViewKycDefaultBinding(ConstraintLayout root, AppCompatTextView titleText,
      AppCompatTextView subtitleText, CardView cardView, AppCompatImageView iconImage,
      AppCompatTextView actionText, Barrier barrier) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.actionText = actionText;
    this.barrier = barrier;
  }

  public static ViewKycDefaultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent may still supply layout params, and attaching happens
    // separately below. A true flag with a null parent therefore fails at addView.
    android.view.View root = inflater.inflate(LayoutIds.view_kyc_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewKycDefaultBinding bind(android.view.View rootView) {
    // id always holds the most recently searched id, so when a lookup returns null the
    // fall-through reports that id. For example, with title and subtitle found but no card, the
    // message names kyc_default_card.
    int id = ResourceIds.kyc_default_title;
    AppCompatTextView titleText =
        (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
    if (titleText != null) {
      id = ResourceIds.kyc_default_subtitle;
      AppCompatTextView subtitleText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText != null) {
        id = ResourceIds.kyc_default_card;
        CardView cardView =
            (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
          id = ResourceIds.kyc_icon;
          AppCompatImageView iconImage =
              (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
          if (iconImage != null) {
            id = ResourceIds.kyc_default_action;
            AppCompatTextView actionText =
                (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (actionText != null) {
              id = ResourceIds.kyc_default_barrier;
              Barrier barrier =
                  (Barrier) ViewBindings.findChildViewById(rootView, id);
              if (barrier != null) {
                return new ViewKycDefaultBinding((ConstraintLayout) rootView, titleText, subtitleText,
                    cardView, iconImage, actionText, barrier);
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewKycDefaultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
