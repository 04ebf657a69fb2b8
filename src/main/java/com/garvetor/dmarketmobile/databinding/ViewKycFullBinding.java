/*
 * Binds the view_kyc_full layout, exposing its root ConstraintLayout and fourteen required
 * descendants: four text views, three MaterialCardViews, a Flow helper and six labels. Callers get
 * an instance from either inflate overload or from bind on an existing tree. bind looks up each id
 * in turn, stops at the first one that is absent and throws an exception naming it. The private
 * constructor only stores views that were found, so every public field is non-null once a binding
 * exists.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for the view_kyc_full layout. */
public final class ViewKycFullBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the given view to ConstraintLayout, so the layout's top
   * element must be one.
   */
  private final ConstraintLayout root;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  /**
   * Holds the view with id kyc_second_field, and fieldTwoText holds the one with kyc_third_field.
   * ViewKycPassportBinding binds the same two ids as its fieldTwoText and fieldThreeText.
   */
  public final AppCompatTextView fieldOneText;

  public final AppCompatTextView fieldTwoText;

  public final MaterialCardView cardOne;

  public final MaterialCardView cardTwo;

  /**
   * Flow is a ConstraintLayout virtual helper that positions the views it references. It is
   * required like the other views, and a missing one aborts bind.
   */
  public final Flow flow;

  /**
   * Bound to kyc_last_card, the id that ViewKycPassportBinding exposes as cardTwo.
   */
  public final MaterialCardView cardThree;

  /**
   * labelOne through labelSix map in order to kyc_first_label through kyc_sixth_label.
   */
  public final AppCompatTextView labelOne;

  public final AppCompatTextView labelTwo;

  public final AppCompatTextView labelThree;

  public final AppCompatTextView labelFour;

  public final AppCompatTextView labelFive;

  public final AppCompatTextView labelSix;

  private ViewKycFullBinding(ConstraintLayout root, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView fieldOneText,
      AppCompatTextView fieldTwoText, MaterialCardView cardOne, MaterialCardView cardTwo,
      Flow flow, MaterialCardView cardThree, AppCompatTextView labelOne,
      AppCompatTextView labelTwo, AppCompatTextView labelThree, AppCompatTextView labelFour,
      AppCompatTextView labelFive, AppCompatTextView labelSix) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.fieldOneText = fieldOneText;
    this.fieldTwoText = fieldTwoText;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.flow = flow;
    this.cardThree = cardThree;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it
   * directly. inflate(inflater) passes null with false, so that view comes back detached and
   * without parent layout params.
   */
  public static ViewKycFullBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. parent, if given, only shapes the root's
    // layout params before the explicit addView.
    android.view.View root = inflater.inflate(LayoutIds.view_kyc_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewKycFullBinding bind(android.view.View rootView) {
    // Each nested check runs only after the previous view was found, so later ids are never
    // searched once one is missing. id is reassigned before every lookup so that the failing id is
    // kept for the error message.
    int id = ResourceIds.kyc_title;
    AppCompatTextView titleText =
        (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
    if (titleText != null) {
      id = ResourceIds.kyc_subtitle;
      AppCompatTextView subtitleText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText != null) {
        id = ResourceIds.kyc_second_field;
        AppCompatTextView fieldOneText =
            (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (fieldOneText != null) {
          id = ResourceIds.kyc_third_field;
          AppCompatTextView fieldTwoText =
              (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
          if (fieldTwoText != null) {
            id = ResourceIds.kyc_first_card;
            MaterialCardView cardOne =
                (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardOne != null) {
              id = ResourceIds.kyc_second_card;
              MaterialCardView cardTwo =
                  (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
              if (cardTwo != null) {
                id = ResourceIds.kyc_flow;
                Flow flow =
                    (Flow) ViewBindings.findChildViewById(rootView, id);
                if (flow != null) {
                  id = ResourceIds.kyc_last_card;
                  MaterialCardView cardThree =
                      (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                  if (cardThree != null) {
                    id = ResourceIds.kyc_first_label;
                    AppCompatTextView labelOne =
                        (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (labelOne != null) {
                      id = ResourceIds.kyc_second_label;
                      AppCompatTextView labelTwo =
                          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                      if (labelTwo != null) {
                        id = ResourceIds.kyc_third_label;
                        AppCompatTextView labelThree =
                            (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (labelThree != null) {
                          id = ResourceIds.kyc_fourth_label;
                          AppCompatTextView labelFour =
                              (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                          if (labelFour != null) {
                            id = ResourceIds.kyc_fifth_label;
                            AppCompatTextView labelFive =
                                (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (labelFive != null) {
                              id = ResourceIds.kyc_sixth_label;
                              AppCompatTextView labelSix =
                                  (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                              if (labelSix != null) {
                                // Reached only when all fourteen lookups succeed. The cast here
                                // throws ClassCastException if rootView is not a ConstraintLayout.
                                return new ViewKycFullBinding((ConstraintLayout) rootView, titleText,
                                    subtitleText, fieldOneText, fieldTwoText, cardOne, cardTwo, flow,
                                    cardThree, labelOne, labelTwo, labelThree, labelFour, labelFive,
                                    labelSix);
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if the first five views exist but kyc_second_card does not, id still equals
    // kyc_second_card. getResourceName then yields its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewKycFullBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
