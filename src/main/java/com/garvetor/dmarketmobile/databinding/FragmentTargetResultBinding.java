/*
 * Exposes the views of the fragment_target_result layout: an action bar, an inner
 * ConstraintLayout, an icon, a text view inside a scroll view, and two MaterialButtons. inflate
 * creates the layout and passes its root to bind. bind resolves seven ids in order and throws
 * NullPointerException with the name of the first one that is absent. Otherwise it casts the root
 * to ConstraintLayout and builds the binding, whose getRoot() returns that root.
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

public final class FragmentTargetResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  /**
   * A child found by the id layout_container, separate from the root returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Private; firstButton and secondButton share the MaterialButton type, so exchanging their
   * arguments would compile yet bind each field to the other button.
   */
  private FragmentTargetResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull ConstraintLayout layoutContainer,
      @NonNull AppCompatImageView iconView, @NonNull MaterialButton firstButton,
      @NonNull ScrollView scrollView, @NonNull MaterialButton secondButton,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.layoutContainer = layoutContainer;
    this.iconView = iconView;
    this.firstButton = firstButton;
    this.scrollView = scrollView;
    this.secondButton = secondButton;
    this.textView = textView;
  }

  @NonNull
  public static FragmentTargetResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTargetResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; attaching is left to
    // addView below, which throws NullPointerException if parent is null when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.fragment_target_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTargetResultBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so that a missing view can be reported by name.
    int id;
    // Seven lookups in this order; the first null breaks out with id naming it, e.g. a layout
    // missing both target_result_scroll_view and text_view reports the scroll view.
    missingId: {
      id = ResourceIds.target_result_action_bar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      id = ResourceIds.layout_container;
      // Requires a ConstraintLayout under layout_container; another type throws ClassCastException
      // here.
      ConstraintLayout layoutContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }
      id = ResourceIds.target_result_icon_view;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = ResourceIds.target_result_first_button;
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }
      id = ResourceIds.target_result_scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = ResourceIds.target_result_second_button;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }
      id = ResourceIds.text_view;
      AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      // The root cast happens only here, after every lookup has succeeded.
      return new FragmentTargetResultBinding((ConstraintLayout) rootView, actionBar, layoutContainer,
          iconView, firstButton, scrollView, secondButton, textView);
    }
    // id is the first of the seven ids that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, not layoutContainer.
    return rootView;
  }
}
