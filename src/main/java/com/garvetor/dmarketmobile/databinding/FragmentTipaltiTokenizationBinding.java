/*
 * Binds the Tipalti tokenization fragment layout to typed fields: an action bar, a description
 * text, an action text and the root layout. bind looks up three children by ID and fails with the
 * missing view's resource name. The content layout is not looked up but is the root itself, so it
 * and getRoot return the same object.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTipaltiTokenizationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ActionBarView actionBar;

  public final TextView descriptionText;

  public final ConstraintLayout contentLayout;

  public final AppCompatTextView actionText;

  private FragmentTipaltiTokenizationBinding(ConstraintLayout rootView, ActionBarView actionBar,
      TextView descriptionText, ConstraintLayout contentLayout, AppCompatTextView actionText) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.descriptionText = descriptionText;
    this.contentLayout = contentLayout;
    this.actionText = actionText;
  }

  public static FragmentTipaltiTokenizationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params at inflation. Attaching is a separate addView call that
   * needs a non-null parent.
   */
  public static FragmentTipaltiTokenizationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragmentTipaltiTokenization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTipaltiTokenizationBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.tipaltiTokenizationActionBar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.tipaltiTokenizationDescriptionText;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, and id is left unchanged, so this view can
      // never be the one named in the failure message. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.tipaltiTokenizationActionText;
      AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new FragmentTipaltiTokenizationBinding((ConstraintLayout) rootView, actionBar,
          descriptionText, contentLayout, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
