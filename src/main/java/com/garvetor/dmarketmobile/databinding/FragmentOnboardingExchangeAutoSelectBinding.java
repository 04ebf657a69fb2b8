/*
 * Binds the onboarding exchange auto-select layout, a ConstraintLayout holding a continue button,
 * three step texts, three item texts, a step image, two icons, two arrows, a footer and a Flow
 * helper. All fourteen children are required. bind looks them up in declaration order, casting
 * each, and throws with the resource name of the first that returns null. The fields are fixed
 * once the private constructor runs, so the binding is a read-only index into the inflated tree.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOnboardingExchangeAutoSelectBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  /**
   * Typed as Button, so any Button subclass under this id, such as a MaterialButton, passes the
   * cast in bind.
   */
  public final Button continueButton;

  /**
   * Each numbered step, item, icon and arrow field has its own resource id; the digits drive no
   * loop, and every view is fetched by a separate statement.
   */
  public final TextView step1Text;

  public final TextView step2Text;

  public final TextView step3Text;

  public final AppCompatImageView step1Image;

  /**
   * Flow is a ConstraintLayout virtual-layout helper that positions the views it references; it is
   * itself a view, so bind finds it by id like any other child.
   */
  public final Flow iconFlow;

  public final AppCompatImageView icon1Image;

  public final AppCompatImageView icon2Image;

  public final TextView item1Text;

  public final TextView item2Text;

  public final TextView item3Text;

  public final AppCompatImageView arrow1Image;

  public final AppCompatImageView arrow2Image;

  public final TextView footerText;

  /**
   * Private; called only from bind once all fourteen lookups have returned non-null views.
   */
  private FragmentOnboardingExchangeAutoSelectBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button continueButton, @NonNull TextView step1Text, @NonNull TextView step2Text,
      @NonNull TextView step3Text, @NonNull AppCompatImageView step1Image,
      @NonNull Flow iconFlow, @NonNull AppCompatImageView icon1Image,
      @NonNull AppCompatImageView icon2Image, @NonNull TextView item1Text,
      @NonNull TextView item2Text, @NonNull TextView item3Text,
      @NonNull AppCompatImageView arrow1Image, @NonNull AppCompatImageView arrow2Image,
      @NonNull TextView footerText) {
    this.rootLayout = rootLayout;
    this.continueButton = continueButton;
    this.step1Text = step1Text;
    this.step2Text = step2Text;
    this.step3Text = step3Text;
    this.step1Image = step1Image;
    this.iconFlow = iconFlow;
    this.icon1Image = icon1Image;
    this.icon2Image = icon2Image;
    this.item1Text = item1Text;
    this.item2Text = item2Text;
    this.item3Text = item3Text;
    this.arrow1Image = arrow1Image;
    this.arrow2Image = arrow2Image;
    this.footerText = footerText;
  }

  /**
   * Returns the same ConstraintLayout instance passed to bind, typed so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place the root in a container.
   */
  @NonNull
  public static FragmentOnboardingExchangeAutoSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingExchangeAutoSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's root instead of the parent; bind relies on that to cast it.
    View root = inflater.inflate(LayoutIds.fragmentOnboardingExchangeAutoSelect, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingExchangeAutoSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, after a break, it names the failed view; the continue
    // button is checked first and the footer last, so with both missing the error names the
    // continue button.
    missingId: {
      id = ResourceIds.onboardingContinueButton;
      Button continueButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = ResourceIds.onboardingStep1Text;
      TextView step1Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (step1Text == null) {
        break missingId;
      }

      id = ResourceIds.onboardingStep2Text;
      TextView step2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (step2Text == null) {
        break missingId;
      }

      id = ResourceIds.onboardingStep3Text;
      TextView step3Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (step3Text == null) {
        break missingId;
      }

      id = ResourceIds.onboardingStep1Image;
      AppCompatImageView step1Image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (step1Image == null) {
        break missingId;
      }

      id = ResourceIds.onboardingIconFlow;
      // A view under this id that is not a Flow fails the cast with ClassCastException rather than
      // producing the missing-view error.
      Flow iconFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (iconFlow == null) {
        break missingId;
      }

      id = ResourceIds.onboardingIcon1Image;
      AppCompatImageView icon1Image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon1Image == null) {
        break missingId;
      }

      id = ResourceIds.onboardingIcon2Image;
      AppCompatImageView icon2Image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon2Image == null) {
        break missingId;
      }

      id = ResourceIds.onboardingItem1Text;
      TextView item1Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (item1Text == null) {
        break missingId;
      }

      id = ResourceIds.onboardingItem2Text;
      TextView item2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (item2Text == null) {
        break missingId;
      }

      id = ResourceIds.onboardingItem3Text;
      TextView item3Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (item3Text == null) {
        break missingId;
      }

      id = ResourceIds.onboardingArrow1Image;
      AppCompatImageView arrow1Image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow1Image == null) {
        break missingId;
      }

      id = ResourceIds.onboardingArrow2Image;
      AppCompatImageView arrow2Image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow2Image == null) {
        break missingId;
      }

      id = ResourceIds.onboardingFooterText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout only after all lookups succeed; a root of another type
      // fails here.
      return new FragmentOnboardingExchangeAutoSelectBinding((ConstraintLayout) rootView,
          continueButton, step1Text, step2Text, step3Text, step1Image, iconFlow, icon1Image,
          icon2Image, item1Text, item2Text, item3Text, arrow1Image, arrow2Image, footerText);
    }
    // Reached only through a break; getResourceName turns the stored id into its readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
