/*
 * Binds the verification layout's views: an action bar, a code input with its layout, label and
 * image, confirm and resend controls, and a loading view. Control runs from inflate to bind, which
 * looks up ten children by id in a fixed order, and then to the private constructor. getRoot
 * returns the ConstraintLayout root. Project views such as ActionBarView and LoadingView are cast
 * from their lookups just like the platform widgets, so a view of another class under one of those
 * ids fails with ClassCastException.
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

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTwoFaVerificationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ActionBarView actionBar;

  public final AppCompatImageView codeImage;

  /**
   * codeInput and codeInputLayout are looked up separately, each by its own id; nothing here
   * checks how they sit in the tree relative to each other.
   */
  public final TextInputEditText codeInput;

  public final TextInputLayout codeInputLayout;

  public final AppCompatTextView codeLabel;

  public final ConstraintLayout contentLayout;

  public final MaterialButton confirmButton;

  public final LoadingView loadingView;

  public final MaterialButton resendButton;

  public final AppCompatTextView resendLabel;

  /**
   * Argument order follows the lookup order in bind, not the field order; several parameters share
   * a type (two MaterialButtons, three AppCompatTextView-typed ones counting codeLabel and
   * resendLabel), so a swap compiles and silently crosses fields.
   */
  private FragmentTwoFaVerificationBinding(ConstraintLayout rootView,
      ActionBarView actionBar, MaterialButton confirmButton,
      ConstraintLayout contentLayout, TextInputEditText codeInput,
      AppCompatTextView codeLabel, AppCompatImageView codeImage,
      TextInputLayout codeInputLayout, LoadingView loadingView,
      MaterialButton resendButton, AppCompatTextView resendLabel) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.codeInput = codeInput;
    this.codeLabel = codeLabel;
    this.codeImage = codeImage;
    this.codeInputLayout = codeInputLayout;
    this.loadingView = loadingView;
    this.resendButton = resendButton;
    this.resendLabel = resendLabel;
  }

  /**
   * A null parent means no container-derived layout parameters for the root.
   */
  public static FragmentTwoFaVerificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTwoFaVerificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then attaches with addView only when asked, so a supplied parent still
    // shapes the root's layout parameters; passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.fragmentTwoFaVerification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTwoFaVerificationBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Example: if codeImage is absent, actionBar through codeLabel pass, the break leaves id equal
    // to twoFaVerificationCodeImage, and codeInputLayout and the lookups after it never run.
    missingId: {
      id = ResourceIds.twoFaVerificationActionBar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.twoFaVerificationConfirmButton;
      MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ResourceIds.twoFaVerificationContentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.twoFaVerificationCodeInput;
      TextInputEditText codeInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = ResourceIds.twoFaVerificationCodeLabel;
      AppCompatTextView codeLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      id = ResourceIds.twoFaVerificationCodeImage;
      AppCompatImageView codeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (codeImage == null) {
        break missingId;
      }

      id = ResourceIds.twoFaVerificationCodeInputLayout;
      TextInputLayout codeInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (codeInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.twoFaVerificationLoadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.twoFaVerificationResendButton;
      MaterialButton resendButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = ResourceIds.twoFaVerificationResendLabel;
      AppCompatTextView resendLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (resendLabel == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all ten lookups succeed.
      return new FragmentTwoFaVerificationBinding((ConstraintLayout) rootView, actionBar,
          confirmButton, contentLayout, codeInput, codeLabel, codeImage, codeInputLayout,
          loadingView, resendButton, resendLabel);
    }
    // getResourceName gives the package:type/entry name of the first missing id, and that name is
    // appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
