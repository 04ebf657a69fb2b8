/*
 * Binds the view_kyc_passport layout, giving typed access to its root ConstraintLayout and
 * fourteen required descendants. These include five text views, two MaterialCardViews, an image, a
 * Flow helper and five labels. Both inflate overloads inflate detached and hand the root to bind,
 * which looks up ids one at a time and throws as soon as one is missing, naming that id. Many of
 * these ids are the same ones ViewKycFullBinding resolves, so both layouts need views under those
 * names.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for the view_kyc_passport layout. */
public final class ViewKycPassportBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  /**
   * fieldOneText, fieldTwoText and fieldThreeText hold kyc_first_field, kyc_second_field and
   * kyc_third_field respectively.
   */
  public final AppCompatTextView fieldOneText;

  public final AppCompatTextView fieldTwoText;

  public final AppCompatTextView fieldThreeText;

  public final Flow flow;

  /**
   * Bound to kyc_passport_card, while cardTwo is bound to kyc_last_card.
   */
  public final MaterialCardView cardOne;

  /**
   * Bound to kyc_icon, the same id that ViewKycDefaultBinding resolves to its iconImage.
   */
  public final AppCompatImageView iconImage;

  public final MaterialCardView cardTwo;

  /**
   * The label fields are not numbered like their ids. labelOne is kyc_first_label, labelTwo is
   * kyc_third_label, and labelThree to labelFive are kyc_fourth_label to kyc_sixth_label.
   * kyc_second_label has no field in this class.
   */
  public final AppCompatTextView labelOne;

  public final AppCompatTextView labelTwo;

  public final AppCompatTextView labelThree;

  public final AppCompatTextView labelFour;

  public final AppCompatTextView labelFive;

  private ViewKycPassportBinding(ConstraintLayout root, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView fieldOneText,
      AppCompatTextView fieldTwoText, AppCompatTextView fieldThreeText, Flow flow,
      MaterialCardView cardOne, AppCompatImageView iconImage, MaterialCardView cardTwo,
      AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree,
      AppCompatTextView labelFour, AppCompatTextView labelFive) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.fieldOneText = fieldOneText;
    this.fieldTwoText = fieldTwoText;
    this.fieldThreeText = fieldThreeText;
    this.flow = flow;
    this.cardOne = cardOne;
    this.iconImage = iconImage;
    this.cardTwo = cardTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The
   * single-argument overload avoids this by passing null with false.
   */
  public static ViewKycPassportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the view is added at most once, by the explicit addView
    // below. A non-null parent still supplies layout params.
    android.view.View root = inflater.inflate(LayoutIds.view_kyc_passport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewKycPassportBinding bind(android.view.View rootView) {
    // The lookup order decides which id is reported. The first null result ends the nesting with
    // id still set to that lookup, and no later ids are searched.
    int id = ResourceIds.kyc_title;
    AppCompatTextView titleText =
        (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
    if (titleText != null) {
      id = ResourceIds.kyc_subtitle;
      AppCompatTextView subtitleText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText != null) {
        id = ResourceIds.kyc_first_field;
        AppCompatTextView fieldOneText =
            (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (fieldOneText != null) {
          id = ResourceIds.kyc_second_field;
          AppCompatTextView fieldTwoText =
              (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
          if (fieldTwoText != null) {
            id = ResourceIds.kyc_third_field;
            AppCompatTextView fieldThreeText =
                (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (fieldThreeText != null) {
              id = ResourceIds.kyc_flow;
              Flow flow =
                  (Flow) ViewBindings.findChildViewById(rootView, id);
              if (flow != null) {
                id = ResourceIds.kyc_passport_card;
                MaterialCardView cardOne =
                    (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                if (cardOne != null) {
                  id = ResourceIds.kyc_icon;
                  AppCompatImageView iconImage =
                      (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                  if (iconImage != null) {
                    id = ResourceIds.kyc_last_card;
                    MaterialCardView cardTwo =
                        (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                    if (cardTwo != null) {
                      id = ResourceIds.kyc_first_label;
                      AppCompatTextView labelOne =
                          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                      if (labelOne != null) {
                        // Example: with every earlier view present and kyc_third_label absent, the
                        // failure message names kyc_third_label even though the field being filled
                        // is labelTwo.
                        id = ResourceIds.kyc_third_label;
                        AppCompatTextView labelTwo =
                            (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (labelTwo != null) {
                          id = ResourceIds.kyc_fourth_label;
                          AppCompatTextView labelThree =
                              (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                          if (labelThree != null) {
                            id = ResourceIds.kyc_fifth_label;
                            AppCompatTextView labelFour =
                                (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (labelFour != null) {
                              id = ResourceIds.kyc_sixth_label;
                              AppCompatTextView labelFive =
                                  (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                              if (labelFive != null) {
                                // All fourteen views are non-null here. rootView is cast to
                                // ConstraintLayout only at this point, so a wrong root type
                                // surfaces as ClassCastException after the lookups.
                                return new ViewKycPassportBinding((ConstraintLayout) rootView, titleText,
                                    subtitleText, fieldOneText, fieldTwoText, fieldThreeText, flow,
                                    cardOne, iconImage, cardTwo, labelOne, labelTwo, labelThree,
                                    labelFour, labelFive);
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
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable. It is called only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewKycPassportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
