/*
 * Wraps the inflated fragment_target layout so its views are reached through typed final fields
 * instead of repeated lookups. Both inflate overloads inflate the layout, attach it only on
 * request, and hand the root to bind. bind looks up each required child by id in a fixed order and
 * either builds the binding or throws, naming the first id it could not find. The root view serves
 * both as getRoot() and as the container field, so the layout's root must be a ConstraintLayout.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.FloatingMessageView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTargetBinding implements ViewBinding {
  /**
   * Root handed to bind and returned by getRoot(); it is the very same object stored in container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final Space spacer;

  @NonNull
  public final FloatingMessageView floatingMessage;

  @NonNull
  public final LoadingView loadingPrimary;

  @NonNull
  public final LoadingView loadingSecondary;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not a looked-up child: bind fills it with the root cast to ConstraintLayout, so container and
   * getRoot() return one object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton button;

  /**
   * Private, so instances come only from bind (directly or through inflate), which reaches this
   * call only after every lookup returned non-null.
   */
  private FragmentTargetBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarView actionBar,
      @NonNull Space spacer, @NonNull FloatingMessageView floatingMessage,
      @NonNull LoadingView loadingPrimary, @NonNull LoadingView loadingSecondary,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout container,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.spacer = spacer;
    this.floatingMessage = floatingMessage;
    this.loadingPrimary = loadingPrimary;
    this.loadingSecondary = loadingSecondary;
    this.recyclerView = recyclerView;
    this.container = container;
    this.button = button;
  }

  @NonNull
  public static FragmentTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because passing true would make LayoutInflater return the
    // parent instead of the layout's root; the parent still supplies layout params, and attaching
    // is done separately below.
    View root = inflater.inflate(LayoutIds.fragment_target, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException, since
      // parent is only checked by its annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTargetBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so that a missing view can be reported by name.
    int id;
    // Labeled block: a lookup that returns null breaks out with id still holding the failing id
    // and skips the constructor call, while success returns from inside. Because lookups run in
    // this order, a layout missing both spacer and target_button reports only spacer.
    missingId: {
      id = ResourceIds.target_action_bar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      id = ResourceIds.spacer;
      Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }
      id = ResourceIds.floating_message;
      FloatingMessageView floatingMessage = (FloatingMessageView) ViewBindings.findChildViewById(rootView, id);
      if (floatingMessage == null) {
        break missingId;
      }
      id = ResourceIds.loading_primary;
      LoadingView loadingPrimary = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingPrimary == null) {
        break missingId;
      }
      id = ResourceIds.loading_secondary;
      LoadingView loadingSecondary = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingSecondary == null) {
        break missingId;
      }
      id = ResourceIds.target_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // Casts the root itself, in the middle of the sequence: a root of another type throws
      // ClassCastException here, after the first six lookups have already succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = ResourceIds.target_button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      return new FragmentTargetBinding((ConstraintLayout) rootView, actionBar, spacer,
          floatingMessage, loadingPrimary, loadingSecondary, recyclerView, container, button);
    }
    // getResourceName gives the full package:type/entry form of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, never the parent passed to inflate.
    return rootView;
  }
}
