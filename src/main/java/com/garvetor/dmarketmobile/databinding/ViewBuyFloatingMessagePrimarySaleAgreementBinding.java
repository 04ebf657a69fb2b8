/*
 * Turns the view_buy_floating_message_primary_sale_agreement layout, a ConstraintLayout with a
 * check box, three text views and a Barrier, into typed fields. Both inflate overloads create the
 * view and delegate to bind, which looks up the five children by id in a fixed order. It either
 * returns a binding with all of them non-null or throws naming the first id it could not find.
 * getRoot returns the ConstraintLayout.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBuyFloatingMessagePrimarySaleAgreementBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialCheckBox checkBox;

  public final AppCompatTextView primaryText;

  public final TextView secondaryText;

  public final AppCompatTextView agreementText;

  public final Barrier barrier;

  private ViewBuyFloatingMessagePrimarySaleAgreementBinding(ConstraintLayout rootView,
      MaterialCheckBox checkBox, AppCompatTextView primaryText,
      TextView secondaryText, AppCompatTextView agreementText,
      Barrier barrier) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.agreementText = agreementText;
    this.barrier = barrier;
  }

  public static ViewBuyFloatingMessagePrimarySaleAgreementBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewBuyFloatingMessagePrimarySaleAgreementBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_buy_floating_message_primary_sale_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBuyFloatingMessagePrimarySaleAgreementBinding bind(View rootView) {
    // Looks up each child in turn; the first one missing is reported by its id.
    int id;
    // Lookup order is check box, primary text, secondary text, agreement text, barrier; only the
    // first missing one is reported, so if both texts after the primary are absent the message
    // names primary_sale_agreement_secondary_text.
    missingId: {
      id = ResourceIds.primary_sale_agreement_check_box;
      MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ResourceIds.primary_sale_agreement_primary_text;
      AppCompatTextView primaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ResourceIds.primary_sale_agreement_secondary_text;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = ResourceIds.primary_sale_agreement_text;
      AppCompatTextView agreementText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = ResourceIds.primary_sale_agreement_barrier;
      // The Barrier is a layout helper but is looked up like any other child and must be present
      // too.
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all lookups
      // have succeeded.
      return new ViewBuyFloatingMessagePrimarySaleAgreementBinding((ConstraintLayout) rootView,
          checkBox, primaryText, secondaryText, agreementText, barrier);
    }
    // The id reaching this line is the one whose lookup failed; its resource name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
