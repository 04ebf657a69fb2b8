/*
 * Binds the views of the fragment_change_password layout to typed fields. The screen has three
 * password groups (current, new and re-entered), and each group has an edit text, its input
 * layout, a helper or error text, and a checkable toggle. inflate creates the tree and delegates
 * to bind, which resolves all eighteen views or throws a NullPointerException naming the first id
 * it cannot find. The private constructor maps parameters onto fields that are named differently,
 * so a change to one side must follow that mapping.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.CheckableAppCompatImageButton;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Exposes every required view as a final public field. An instance exists only after bind has
 * found them all.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView changePasswordToolbar;

  /**
   * This field and the next three form the re-entered password group. The constructor fills them
   * from the confirmPasswordHelper, confirmPasswordInput, confirmPasswordLayout and
   * confirmPasswordToggle parameters.
   */
  @NonNull
  public final AppCompatTextView changePasswordReenterNewErrorTextView;

  @NonNull
  public final TextInputEditText changePasswordReenterNewEditText;

  @NonNull
  public final TextInputLayout changePasswordReenterNewInputLayout;

  @NonNull
  public final CheckableAppCompatImageButton changePasswordReenterNewShowPasswordImageButton;

  @NonNull
  public final ConstraintLayout changePasswordContentLayout;

  /**
   * This field and the next three form the current-password group, filled from the matching
   * currentPassword parameters.
   */
  @NonNull
  public final AppCompatTextView changePasswordOldErrorTextView;

  @NonNull
  public final TextInputEditText changePasswordOldEditText;

  @NonNull
  public final TextInputLayout changePasswordOldInputLayout;

  @NonNull
  public final CheckableAppCompatImageButton changePasswordOldShowPasswordImageButton;

  @NonNull
  public final LoadingView changePasswordLoadingView;

  /**
   * Together with the three fields after it, this forms the new-password group, filled from the
   * newPassword parameters. Its text view is a hint view, where the other two groups have an error
   * view.
   */
  @NonNull
  public final TextInputEditText changePasswordNewEditText;

  @NonNull
  public final AppCompatTextView changePasswordNewHintTextView;

  @NonNull
  public final TextInputLayout changePasswordNewInputLayout;

  @NonNull
  public final CheckableAppCompatImageButton changePasswordNewShowPasswordImageButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Filled from the submitButton parameter, which is the last argument of the constructor.
   */
  @NonNull
  public final MaterialButton changePasswordActionButton;

  /**
   * Parameter order here differs both from the field order and from the order of lookups in bind.
   * Arguments must be passed by position exactly as the call in bind does, because many share a
   * type. Swapping two TextInputEditText arguments, for example, would compile yet point the
   * fields at the wrong inputs.
   */
  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull AppCompatTextView confirmPasswordHelper,
      @NonNull TextInputEditText confirmPasswordInput,
      @NonNull TextInputLayout confirmPasswordLayout,
      @NonNull CheckableAppCompatImageButton confirmPasswordToggle,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView currentPasswordHelper,
      @NonNull TextInputEditText currentPasswordInput,
      @NonNull TextInputLayout currentPasswordLayout,
      @NonNull CheckableAppCompatImageButton currentPasswordToggle,
      @NonNull LoadingView loadingView, @NonNull TextInputEditText newPasswordInput,
      @NonNull AppCompatTextView newPasswordHelper, @NonNull TextInputLayout newPasswordLayout,
      @NonNull CheckableAppCompatImageButton newPasswordToggle,
      @NonNull ScrollView scrollView, @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.changePasswordToolbar = actionBar;
    this.changePasswordReenterNewErrorTextView = confirmPasswordHelper;
    this.changePasswordReenterNewEditText = confirmPasswordInput;
    this.changePasswordReenterNewInputLayout = confirmPasswordLayout;
    this.changePasswordReenterNewShowPasswordImageButton = confirmPasswordToggle;
    this.changePasswordContentLayout = contentLayout;
    this.changePasswordOldErrorTextView = currentPasswordHelper;
    this.changePasswordOldEditText = currentPasswordInput;
    this.changePasswordOldInputLayout = currentPasswordLayout;
    this.changePasswordOldShowPasswordImageButton = currentPasswordToggle;
    this.changePasswordLoadingView = loadingView;
    this.changePasswordNewEditText = newPasswordInput;
    this.changePasswordNewHintTextView = newPasswordHelper;
    this.changePasswordNewInputLayout = newPasswordLayout;
    this.changePasswordNewShowPasswordImageButton = newPasswordToggle;
    this.scrollView = scrollView;
    this.changePasswordActionButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so the inflater can build layout params for it, while attaching
    // is left to addView below. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(LayoutIds.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants include every id below. Views are
   * searched beneath it.
   */
  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id just tried.
    // Checks run from the action bar down to the scroll view, so when several views are missing,
    // the earliest one in this sequence is the one reported.
    missingId: {
      id = ResourceIds.change_password_action_bar;
      // A view that is found under this id but has another class fails the cast with
      // ClassCastException, not with the missing-view message.
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.change_password_submit_button;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.change_password_content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.change_password_loading_view;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The current-password views are looked up as input, then helper, then layout, then toggle.
      // The new and confirm groups follow the same pattern below.
      id = ResourceIds.change_password_current_password_input;
      TextInputEditText currentPasswordInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordInput == null) {
        break missingId;
      }

      id = ResourceIds.change_password_current_password_helper;
      AppCompatTextView currentPasswordHelper = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordHelper == null) {
        break missingId;
      }

      id = ResourceIds.change_password_current_password_layout;
      TextInputLayout currentPasswordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordLayout == null) {
        break missingId;
      }

      id = ResourceIds.change_password_current_password_toggle;
      CheckableAppCompatImageButton currentPasswordToggle = (CheckableAppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordToggle == null) {
        break missingId;
      }

      id = ResourceIds.change_password_new_password_input;
      TextInputEditText newPasswordInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = ResourceIds.change_password_new_password_helper;
      AppCompatTextView newPasswordHelper = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (newPasswordHelper == null) {
        break missingId;
      }

      id = ResourceIds.change_password_new_password_layout;
      TextInputLayout newPasswordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = ResourceIds.change_password_new_password_toggle;
      CheckableAppCompatImageButton newPasswordToggle = (CheckableAppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (newPasswordToggle == null) {
        break missingId;
      }

      id = ResourceIds.change_password_confirm_password_input;
      TextInputEditText confirmPasswordInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = ResourceIds.change_password_confirm_password_helper;
      AppCompatTextView confirmPasswordHelper = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordHelper == null) {
        break missingId;
      }

      id = ResourceIds.change_password_confirm_password_layout;
      TextInputLayout confirmPasswordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = ResourceIds.change_password_confirm_password_toggle;
      CheckableAppCompatImageButton confirmPasswordToggle = (CheckableAppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordToggle == null) {
        break missingId;
      }

      id = ResourceIds.change_password_scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have returned non-null views, so the constructor
      // never receives null.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, actionBar,
          confirmPasswordHelper, confirmPasswordInput, confirmPasswordLayout,
          confirmPasswordToggle, contentLayout, currentPasswordHelper, currentPasswordInput,
          currentPasswordLayout, currentPasswordToggle, loadingView, newPasswordInput,
          newPasswordHelper, newPasswordLayout, newPasswordToggle, scrollView,
          submitButton);
    }
    // Resolves the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
