/*
 * Binds the views of the fragment_deal_in_progress layout to the typed fields of
 * FragmentPelveVexBinding. The views are an action bar, a status icon, title and message texts, a
 * scroll view, a content layout, and an action button and a cancel button. inflate creates the
 * tree and passes the root to bind. bind checks eight ids in turn and either builds the binding or
 * throws a NullPointerException with the first missing id's resource name.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Exposes its final fields once bind has confirmed that every required view exists. No other path
 * creates an instance, because the constructor is private.
 */
public final class FragmentPelveVexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * actionButton and cancelButton share a type, as do messageText and titleText. Positional
   * arguments must keep this order, or the fields would point at the wrong views with no error.
   */
  private FragmentPelveVexBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ActionBarView actionBar,
      @NonNull MaterialButton cancelButton, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatImageView statusIcon,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionBar = actionBar;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.statusIcon = statusIcon;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPelveVexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPelveVexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates fragment_deal_in_progress with parent supplied only for layout params. Attaching
    // happens in addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_deal_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPelveVexBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    int id;
    // id keeps the lookup in progress, so a break leaves it at the missing view's id. Checks start
    // with the action bar and end with the action button, and the first absent view in that order
    // is the one reported.
    missingId: {
      id = ResourceIds.deal_in_progress_action_bar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.deal_in_progress_cancel_button;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ResourceIds.deal_in_progress_content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.deal_in_progress_status_icon;
      AppCompatImageView statusIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = ResourceIds.deal_in_progress_title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.deal_in_progress_scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.deal_in_progress_message_text;
      AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The action button is checked last. A layout lacking only this view still runs every
      // earlier lookup before it fails.
      id = ResourceIds.deal_in_progress_action_button;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The root is cast to ConstraintLayout here,
      // so a root of another type throws ClassCastException at this point.
      return new FragmentPelveVexBinding((ConstraintLayout) rootView, actionButton, actionBar,
          cancelButton, contentLayout, messageText, statusIcon, scrollView, titleText);
    }
    // Turns the numeric id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
