/*
 * Binds the logged-out action layout, rooted at a FrameLayout, to twenty typed fields. Among them
 * are two text inputs with their layouts and descriptions, two checkboxes, a visibility toggle,
 * two ConstraintLayout Groups, buttons, a loader and a logo. inflate builds the tree and passes
 * its root to bind. bind looks up every child by id in a fixed sequence and constructs the holder
 * only when all twenty are found. The first missing view stops binding with a NullPointerException
 * that names its resource.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garvetor.dmarketmobile.presentation.view.CheckableAppCompatImageButton;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLoggedOutActionBinding implements ViewBinding {
  /**
   * The FrameLayout root returned by getRoot. It is distinct from container, which is found by id
   * below it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox actionBox;

  /**
   * Looked up by id, so it is a descendant of the root and never the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * The edit text and its TextInputLayout wrapper are bound as two separate fields. The same holds
   * for secrets and secretsLayout.
   */
  @NonNull
  public final TextInputEditText details;

  @NonNull
  public final AppCompatTextView detailsDescription;

  @NonNull
  public final TextInputLayout detailsLayout;

  @NonNull
  public final AppCompatTextView forgotPassword;

  @NonNull
  public final LoadingView loader;

  @NonNull
  public final ImageView logo;

  /**
   * Filled from the descriptionText id, the same id FragmentKycVerificationInfoBinding uses for
   * its infoText.
   */
  @NonNull
  public final TextView passwordDescriptionTextView;

  @NonNull
  public final AppCompatCheckBox privacyBox;

  @NonNull
  public final TextView privacyDescriptionTextView;

  @NonNull
  public final TextInputEditText secrets;

  @NonNull
  public final AppCompatTextView secretsDescription;

  @NonNull
  public final TextInputLayout secretsLayout;

  @NonNull
  public final TextView secretsMustContainOneOfTargetText;

  /**
   * A CheckableAppCompatImageButton. It is bound by id like the standard widgets.
   */
  @NonNull
  public final CheckableAppCompatImageButton secretsVisibility;

  /**
   * A ConstraintLayout Group has no children of its own. It references other views by id, so
   * changing its visibility changes theirs.
   */
  @NonNull
  public final Group withLogin;

  @NonNull
  public final Group withPassword;

  /**
   * A MaterialButton, unlike withLogin and withPassword, which are Groups.
   */
  @NonNull
  public final MaterialButton withRegister;

  /**
   * Parameters are positional and must follow bind's argument order. Swapping two of the same
   * type, such as actionBox and privacyBox, or details and secrets, would still compile but would
   * store the wrong view in each field.
   */
  private FragmentLoggedOutActionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox actionBox, @NonNull ConstraintLayout container,
      @NonNull MaterialButton continueButton, @NonNull TextInputEditText details,
      @NonNull AppCompatTextView detailsDescription,
      @NonNull TextInputLayout detailsLayout, @NonNull AppCompatTextView forgotPassword,
      @NonNull LoadingView loader, @NonNull ImageView logo,
      @NonNull TextView passwordDescriptionTextView,
      @NonNull AppCompatCheckBox privacyBox, @NonNull TextView privacyDescriptionTextView,
      @NonNull TextInputEditText secrets, @NonNull AppCompatTextView secretsDescription,
      @NonNull TextInputLayout secretsLayout,
      @NonNull TextView secretsMustContainOneOfTargetText,
      @NonNull CheckableAppCompatImageButton secretsVisibility, @NonNull Group withLogin,
      @NonNull Group withPassword, @NonNull MaterialButton withRegister) {
    this.rootView = rootView;
    this.actionBox = actionBox;
    this.container = container;
    this.continueButton = continueButton;
    this.details = details;
    this.detailsDescription = detailsDescription;
    this.detailsLayout = detailsLayout;
    this.forgotPassword = forgotPassword;
    this.loader = loader;
    this.logo = logo;
    this.passwordDescriptionTextView = passwordDescriptionTextView;
    this.privacyBox = privacyBox;
    this.privacyDescriptionTextView = privacyDescriptionTextView;
    this.secrets = secrets;
    this.secretsDescription = secretsDescription;
    this.secretsLayout = secretsLayout;
    this.secretsMustContainOneOfTargetText = secretsMustContainOneOfTargetText;
    this.secretsVisibility = secretsVisibility;
    this.withLogin = withLogin;
    this.withPassword = withPassword;
    this.withRegister = withRegister;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoggedOutActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoggedOutActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the FrameLayout root as the returned view. parent only contributes
    // layout params.
    View root = inflater.inflate(LayoutIds.fragment_logged_out_action, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoggedOutActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ResourceIds.actionBox;
      // Each of the twenty lookups searches descendants of the root only. A null result breaks out
      // with id still set to the id just checked.
      AppCompatCheckBox actionBox = ViewBindings.findChildViewById(rootView, id);
      if (actionBox == null) {
        break missingId;
      }

      id = ResourceIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = ResourceIds.details;
      TextInputEditText details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = ResourceIds.detailsDescription;
      AppCompatTextView detailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailsDescription == null) {
        break missingId;
      }

      id = ResourceIds.detailsLayout;
      TextInputLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ResourceIds.forgotPassword;
      AppCompatTextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = ResourceIds.loader;
      LoadingView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = ResourceIds.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // This field uses the descriptionText id rather than an id named after the field.
      id = ResourceIds.descriptionText;
      TextView passwordDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordDescriptionTextView == null) {
        break missingId;
      }

      id = ResourceIds.privacyBox;
      AppCompatCheckBox privacyBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyBox == null) {
        break missingId;
      }

      id = ResourceIds.privacyDescriptionTextView;
      TextView privacyDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyDescriptionTextView == null) {
        break missingId;
      }

      id = ResourceIds.secrets;
      TextInputEditText secrets = ViewBindings.findChildViewById(rootView, id);
      if (secrets == null) {
        break missingId;
      }

      id = ResourceIds.secretsDescription;
      AppCompatTextView secretsDescription = ViewBindings.findChildViewById(rootView, id);
      if (secretsDescription == null) {
        break missingId;
      }

      id = ResourceIds.secretsLayout;
      TextInputLayout secretsLayout = ViewBindings.findChildViewById(rootView, id);
      if (secretsLayout == null) {
        break missingId;
      }

      id = ResourceIds.secretsMustContainOneOfTargetText;
      TextView secretsMustContainOneOfTargetText = ViewBindings.findChildViewById(rootView, id);
      if (secretsMustContainOneOfTargetText == null) {
        break missingId;
      }

      id = ResourceIds.secretsVisibility;
      // The generic lookup casts to the declared type. A view of another class under this id
      // throws ClassCastException instead of being treated as missing.
      CheckableAppCompatImageButton secretsVisibility = ViewBindings.findChildViewById(rootView, id);
      if (secretsVisibility == null) {
        break missingId;
      }

      id = ResourceIds.withLogin;
      // Groups are found by id like ordinary views, so a layout without this Group fails bind even
      // though it draws nothing.
      Group withLogin = ViewBindings.findChildViewById(rootView, id);
      if (withLogin == null) {
        break missingId;
      }

      id = ResourceIds.withPassword;
      Group withPassword = ViewBindings.findChildViewById(rootView, id);
      if (withPassword == null) {
        break missingId;
      }

      id = ResourceIds.withRegister;
      MaterialButton withRegister = ViewBindings.findChildViewById(rootView, id);
      if (withRegister == null) {
        break missingId;
      }

      // All lookups have succeeded at this point. The root cast requires a FrameLayout, and the
      // arguments must match the constructor's order.
      return new FragmentLoggedOutActionBinding((FrameLayout) rootView, actionBox, container,
          continueButton, details, detailsDescription, detailsLayout, forgotPassword, loader, logo,
          passwordDescriptionTextView, privacyBox, privacyDescriptionTextView, secrets,
          secretsDescription, secretsLayout, secretsMustContainOneOfTargetText, secretsVisibility,
          withLogin, withPassword, withRegister);
    }
    // With twenty sequential checks, only the earliest missing view is named. For example, if
    // loader and withRegister are both absent, the message names loader, because withRegister is
    // never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
