/*
 * Wraps one inflated fragment_deposit_dmc view tree and exposes typed references to its root and
 * to thirteen views, one of which is the root itself. Callers either let inflate build the tree or
 * pass an existing tree to bind, and both routes end in bind. bind looks up each required id under
 * the root in a fixed order and stops at the first one that is absent. An instance is created only
 * after every lookup succeeds, so its fields are set once and never null.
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
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDepositDmcBinding implements ViewBinding {
  /**
   * Top view of the layout, reached only through getRoot; bind stores the same object in
   * footerLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * Not a separate child: bind fills this with rootView itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final MaterialButton footerButton;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has returned a view.
   */
  private FragmentDepositDmcBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull AppCompatTextView primaryText,
      @NonNull MaterialButton primaryButton, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView captionText,
      @NonNull AppCompatTextView detailText, @NonNull MaterialButton secondaryButton,
      @NonNull LoadingView loadingView, @NonNull AppCompatTextView labelText,
      @NonNull ConstraintLayout footerLayout, @NonNull MaterialButton footerButton,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.primaryText = primaryText;
    this.primaryButton = primaryButton;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.captionText = captionText;
    this.detailText = detailText;
    this.secondaryButton = secondaryButton;
    this.loadingView = loadingView;
    this.labelText = labelText;
    this.footerLayout = footerLayout;
    this.footerButton = footerButton;
    this.footerText = footerText;
  }

  /**
   * With a null parent the inflater has no parent layout params to apply, and the new tree is not
   * added anywhere.
   */
  @NonNull
  public static FragmentDepositDmcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositDmcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachToRoot true it returns the parent
    // instead of the inflated root, and bind needs that root; the parent here only supplies layout
    // params.
    View root = inflater.inflate(LayoutIds.fragment_deposit_dmc, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, before any view is
    // bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositDmcBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id that was not found.
    int id;
    // The block ends in a return, so the code after it runs only when a lookup breaks out, and by
    // then id has always been assigned.
    missingId: {
      // Each cast assumes the layout declares this id with a compatible view type; a different
      // type throws ClassCastException instead of the missing-view error.
      id = ResourceIds.deposit_dmc_action_bar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.deposit_dmc_primary_text;
      AppCompatTextView primaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ResourceIds.deposit_dmc_primary_button;
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.deposit_dmc_content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.deposit_dmc_icon_image;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.deposit_dmc_caption_text;
      AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ResourceIds.deposit_dmc_detail_text;
      AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIds.deposit_dmc_secondary_button;
      MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.deposit_dmc_loading_view;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.deposit_dmc_label_text;
      AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast and reused, so this step cannot break out. A root
      // that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout footerLayout = (ConstraintLayout) rootView;

      id = ResourceIds.deposit_dmc_footer_button;
      MaterialButton footerButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      id = ResourceIds.deposit_dmc_footer_text;
      AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as footerLayout.
      return new FragmentDepositDmcBinding((ConstraintLayout) rootView, actionBar, primaryText,
          primaryButton, contentLayout, iconImage, captionText, detailText, secondaryButton,
          loadingView, labelText, footerLayout, footerButton, footerText);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the view
    // instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
