/*
 * Turns a layout resource into a typed holder of its views. inflate builds the view tree and hands
 * its root to bind. bind looks up five child views by id and stores them, together with the root,
 * in final fields. The root fills both rootView and content. A missing child stops bind with a
 * NullPointerException that names that child's resource, so a caller gets either a complete
 * binding or none.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.CenteredDrawableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBrileBexAccountBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object as content, because bind
   * passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final CenteredDrawableButton brileBexAccountConnectButton;

  @NonNull
  public final AppCompatTextView brileBexAccountLabelTextView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CardView brileBexAccountUsernameCardView;

  @NonNull
  public final AppCompatTextView bodyText;

  private FragmentBrileBexAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull CenteredDrawableButton button,
      @NonNull AppCompatTextView buttonText, @NonNull ConstraintLayout contentLayout,
      @NonNull CardView infoLayout, @NonNull AppCompatTextView infoText) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.brileBexAccountConnectButton = button;
    // The view found under the button-text id is stored in the label field, and the view found
    // under the info ids goes into the username card and body text fields, so the field names do
    // not match the ids they come from.
    this.brileBexAccountLabelTextView = buttonText;
    this.content = contentLayout;
    this.brileBexAccountUsernameCardView = infoLayout;
    this.bodyText = infoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrileBexAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container's layout params are applied to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrileBexAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout's own root rather than parent, which bind
    // needs. parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.fragment_life_beyond_account, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrileBexAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ResourceIds.brileBexAccountActionBar;
      // findChildViewById searches the subtrees of rootView's children and never matches rootView
      // itself. It returns null when no view has the id.
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.brileBexAccountButton;
      CenteredDrawableButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.brileBexAccountButtonText;
      AppCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // The root is taken by a cast instead of an id lookup. A root that is not a ConstraintLayout
      // throws ClassCastException here, but only after the three lookups above have succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.brileBexAccountInfoLayout;
      CardView infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ResourceIds.brileBexAccountInfoText;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      return new FragmentBrileBexAccountBinding((ConstraintLayout) rootView, actionBar, button,
          buttonText, contentLayout, infoLayout, infoText);
    }
    // id still holds the value set just before the failed lookup. For example, if both the button
    // and the info text are missing, the button's id is reported, because it is checked first and
    // the later checks never run. getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
