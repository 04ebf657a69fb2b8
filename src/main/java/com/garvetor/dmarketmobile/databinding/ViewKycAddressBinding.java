/*
 * Binds an address block whose ConstraintLayout root holds four line text views, four label text
 * views, a Flow helper, two material cards and an icon. inflate builds the tree from its layout,
 * attaches it only when asked, and passes it to bind. bind looks up all twelve children in a fixed
 * order and stops at the first one missing, throwing with that view's resource name. Every field
 * is final and non-null, so a binding always reflects one complete inflated tree.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewKycAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  /**
   * flow is a ConstraintLayout Flow helper and is looked up like any other child; bind fails if it
   * is absent even though the helper draws nothing itself.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * label1 to label4 are found under kycAddressLabel1 to kycAddressLabel4, and line1 to line4
   * under kycAddressLine1 to kycAddressLine4, paired by the same number.
   */
  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView label3;

  @NonNull
  public final AppCompatTextView label4;

  @NonNull
  public final AppCompatTextView line1;

  @NonNull
  public final AppCompatTextView line2;

  @NonNull
  public final AppCompatTextView line3;

  @NonNull
  public final AppCompatTextView line4;

  /**
   * Parameters follow the lookup order in bind (lines, flow, first card, icon, second card,
   * labels), not the alphabetical field order, so the final call in bind must match it position by
   * position.
   */
  private ViewKycAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView line1, @NonNull AppCompatTextView line2,
      @NonNull AppCompatTextView line3, @NonNull AppCompatTextView line4, @NonNull Flow flow,
      @NonNull MaterialCardView cardOne, @NonNull AppCompatImageView icon,
      @NonNull MaterialCardView cardTwo, @NonNull AppCompatTextView label1,
      @NonNull AppCompatTextView label2, @NonNull AppCompatTextView label3,
      @NonNull AppCompatTextView label4) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.flow = flow;
    this.icon = icon;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
  }

  @NonNull
  public static ViewKycAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only to build layout parameters. addView attaches the root when
   * attachToParent is true and then requires parent to be non-null.
   */
  @NonNull
  public static ViewKycAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.viewKycAddress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKycAddressBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the identifier being looked up. A break therefore reports exactly the first
    // missing view: with the four lines present and no Flow, the message names kycAddressFlow and
    // the remaining seven lookups never run.
    missingId: {
      id = ResourceIds.kycAddressLine1;
      AppCompatTextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = ResourceIds.kycAddressLine2;
      AppCompatTextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = ResourceIds.kycAddressLine3;
      AppCompatTextView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = ResourceIds.kycAddressLine4;
      AppCompatTextView line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = ResourceIds.kycAddressFlow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = ResourceIds.kycAddressFirstCard;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = ResourceIds.kycAddressIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.kycAddressSecondCard;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = ResourceIds.kycAddressLabel1;
      AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = ResourceIds.kycAddressLabel2;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = ResourceIds.kycAddressLabel3;
      AppCompatTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = ResourceIds.kycAddressLabel4;
      AppCompatTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after all twelve children are found; a different root
      // type throws a ClassCastException here.
      return new ViewKycAddressBinding((ConstraintLayout) rootView, line1, line2, line3, line4,
          flow, cardOne, icon, cardTwo, label1, label2, label3, label4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root already typed as ConstraintLayout, matching the cast in bind.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
