/*
 * Binds the views of the setup layout. inflate builds the tree, adds it to a parent if asked, and
 * calls bind. bind looks up six children by id in a fixed order and hands them, with the root, to
 * the private constructor. The root also serves as contentLayout, so that field is never looked up
 * and always refers to the same object as getRoot. Binding is all-or-nothing: the first id that is
 * absent ends it with a NullPointerException carrying that id's resource name.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTwoFaSetupBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView backImage;

  public final AppCompatImageView closeImage;

  public final ConstraintLayout contentLayout;

  public final AppCompatTextView descriptionText;

  public final AppCompatTextView hintText;

  public final MaterialButton submitButton;

  public final AppCompatTextView titleText;

  /**
   * Parameter order differs from field declaration order; bind must pass arguments in exactly this
   * order, and swapping same-typed ones such as titleText, descriptionText and hintText would
   * still compile.
   */
  private FragmentTwoFaSetupBinding(ConstraintLayout rootView,
      AppCompatImageView backImage, AppCompatImageView closeImage,
      AppCompatTextView titleText, MaterialButton submitButton,
      ConstraintLayout contentLayout, AppCompatTextView descriptionText,
      AppCompatTextView hintText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.hintText = hintText;
  }

  /**
   * Uses a null parent, so root attributes that depend on a container are not turned into layout
   * parameters.
   */
  public static FragmentTwoFaSetupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTwoFaSetupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below rather than by the inflater; a non-null parent only
    // supplies layout parameters, and true with a null parent throws NullPointerException there.
    View root = inflater.inflate(LayoutIds.fragmentTwoFaSetup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTwoFaSetupBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // The first null result breaks to the code after this block with id naming that view, so a
    // layout missing several views reports only the earliest in this order.
    missingId: {
      id = ResourceIds.twoFaSetupBackImage;
      AppCompatImageView backImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = ResourceIds.twoFaSetupCloseImage;
      AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = ResourceIds.twoFaSetupTitleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.twoFaSetupSubmitButton;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // contentLayout is the root view itself, cast rather than found by id, so a root that is not
      // a ConstraintLayout throws ClassCastException here, after four lookups pass and before the
      // last two run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.twoFaSetupDescriptionText;
      AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ResourceIds.twoFaSetupHintText;
      AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      return new FragmentTwoFaSetupBinding((ConstraintLayout) rootView, backImage, closeImage,
          titleText, submitButton, contentLayout, descriptionText, hintText);
    }
    // id still holds the last value assigned before the break, which is the first absent view in
    // lookup order; getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
