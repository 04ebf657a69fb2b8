/*
 * Binds the notifications prompt layout: an action bar, an image, title and body texts, and enable
 * and dismiss buttons under a ConstraintLayout root. inflate and bind follow the same sequence as
 * the sibling bindings. bind throws with the name of the first of the six children that cannot be
 * found, or returns a binding holding all of them.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNotificationsPromptBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  /**
   * Found by the unprefixed actionBar id that the my-store binding also uses.
   */
  public final ActionBarView actionBar;

  public final MaterialButton enableButton;

  public final AppCompatTextView titleText;

  /**
   * Found by ResourceIds.bodyText, which the username-edit binding also uses for its helper text.
   */
  public final AppCompatTextView bodyText;

  public final AppCompatImageView promptImage;

  public final MaterialButton dismissButton;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentNotificationsPromptBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ActionBarView actionBar, @NonNull MaterialButton enableButton,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView bodyText,
      @NonNull AppCompatImageView promptImage, @NonNull MaterialButton dismissButton) {
    this.rootLayout = rootLayout;
    this.actionBar = actionBar;
    this.enableButton = enableButton;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.promptImage = promptImage;
    this.dismissButton = dismissButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNotificationsPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the prompt's own root, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(LayoutIds.fragmentNotificationsPrompt, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsPromptBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups fixes what is reported: if the enable button and the image are both
    // missing, the error names the enable button's id, because it is checked first.
    missingId: {
      id = ResourceIds.actionBar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.notificationsPromptEnableButton;
      MaterialButton enableButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      id = ResourceIds.notificationsPromptTitleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.bodyText;
      // An AppCompatTextView is required here; a plain TextView under the bodyText id would fail
      // this cast.
      AppCompatTextView bodyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ResourceIds.notificationsPromptImage;
      AppCompatImageView promptImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (promptImage == null) {
        break missingId;
      }

      id = ResourceIds.notificationsPromptDismissButton;
      MaterialButton dismissButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      // The root cast comes after all six lookups, so a root of another type fails with
      // ClassCastException here.
      return new FragmentNotificationsPromptBinding((ConstraintLayout) rootView, actionBar,
          enableButton, titleText, bodyText, promptImage, dismissButton);
    }
    // id holds the failing lookup's id, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
