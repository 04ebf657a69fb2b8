/*
 * Gives typed access to the views of the Tipalti info fragment layout, including two included
 * sub-layouts that are wrapped in their own binding objects. inflate creates the layout and hands
 * the root to bind. bind looks up eight children in a fixed order, breaks out at the first missing
 * one and reports its resource name, and otherwise passes everything to the private constructor.
 * The two nested bindings are created by passing the found include roots to those types' own bind
 * methods.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTipaltiInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ActionBarView actionBar;

  public final ConstraintLayout contentLayout;

  public final AppCompatImageView iconView;

  public final TextView infoText;

  /**
   * Wraps the included not-tokenized layout; its inner views are reached through this object, not
   * as fields of this class.
   */
  public final ViewTipaltiNotTokenizedBinding notTokenizedView;

  public final LoadingView loadingView;

  public final ViewFlipper statusFlipper;

  public final ViewTipaltiTokenizedBinding tokenizedView;

  private FragmentTipaltiInfoBinding(ConstraintLayout rootView, ActionBarView actionBar,
      LoadingView loadingView, AppCompatImageView iconView, ConstraintLayout contentLayout,
      TextView infoText, ViewFlipper statusFlipper, ViewTipaltiNotTokenizedBinding notTokenizedView,
      ViewTipaltiTokenizedBinding tokenizedView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.loadingView = loadingView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.infoText = infoText;
    this.statusFlipper = statusFlipper;
    this.notTokenizedView = notTokenizedView;
    this.tokenizedView = tokenizedView;
  }

  public static FragmentTipaltiInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params at inflation, and attaching is a separate addView
   * call. With attachToParent true, parent must be non-null or addView throws.
   */
  public static FragmentTipaltiInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragmentTipaltiInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTipaltiInfoBinding bind(View rootView) {
    // Tracks the ID currently being looked up, so the code after the labeled block can name
    // whichever required view was missing.
    int id;
    missingId: {
      id = ResourceIds.tipaltiInfoActionBar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.tipaltiInfoLoadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.tipaltiInfoIconView;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.tipaltiInfoContentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.tipaltiInfoText;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ResourceIds.tipaltiInfoStatusFlipper;
      ViewFlipper statusFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (statusFlipper == null) {
        break missingId;
      }

      id = ResourceIds.tipaltiInfoNotTokenizedView;
      // Looked up as a plain View because only the include root is needed here; it is handed to
      // the nested binding's bind below.
      View notTokenizedView = ViewBindings.findChildViewById(rootView, id);
      if (notTokenizedView == null) {
        break missingId;
      }
      // This runs before the tokenized view is looked up. If that later lookup fails, this nested
      // binding has already been built and is dropped when the exception is thrown.
      ViewTipaltiNotTokenizedBinding binding_notTokenizedView = ViewTipaltiNotTokenizedBinding.bind(notTokenizedView);

      id = ResourceIds.tipaltiInfoTokenizedView;
      View tokenizedView = ViewBindings.findChildViewById(rootView, id);
      if (tokenizedView == null) {
        break missingId;
      }
      ViewTipaltiTokenizedBinding binding_tokenizedView = ViewTipaltiTokenizedBinding.bind(tokenizedView);

      return new FragmentTipaltiInfoBinding((ConstraintLayout) rootView, actionBar, loadingView,
          iconView, contentLayout, infoText, statusFlipper, binding_notTokenizedView, binding_tokenizedView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message; for example, a missing status flipper yields the resource name of
    // ResourceIds.tipaltiInfoStatusFlipper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
