/*
 * Binds an overlay made of a dim view, an action button and a status text, each looked up by ID
 * under a root the caller supplies. Only bind is provided, so the view must already be inflated
 * before this class sees it. The root is kept as a plain View with no cast.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemClosedOfferOverlayBinding implements ViewBinding {
  private final View rootView;

  public final MaterialButton actionButton;

  public final View dimView;

  public final AppCompatTextView statusText;

  private ViewItemClosedOfferOverlayBinding(View rootView, View dimView,
      MaterialButton actionButton, AppCompatTextView statusText) {
    this.rootView = rootView;
    this.dimView = dimView;
    this.actionButton = actionButton;
    this.statusText = statusText;
  }

  public static ViewItemClosedOfferOverlayBinding bind(View rootView) {
    int id;
    // Lookups run in order: dim view, action button, status text. The first null breaks here with
    // id naming that view, and the later lookups are skipped.
    missingId: {
      id = ResourceIds.closed_offer_dim_view;
      // Kept as a plain View, so any view type with this ID is accepted without a cast.
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = ResourceIds.closed_offer_action_button;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.closed_offer_status_text;
      AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ViewItemClosedOfferOverlayBinding(rootView, dimView, actionButton, statusText);
    }
    // Reached only after a break; the resource name of the missing ID goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
