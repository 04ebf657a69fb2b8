/*
 * Typed view access for the fragment_target_editor_new layout, which reuses the editor ids seen in
 * FragmentTargetEditorBinding and adds a floating message and a different nested time-limit
 * binding. Control runs from inflate to bind. bind resolves six ids in order, treats the root as
 * the container, and wraps the time_limit view in ViewNewTargetTimeLimitBinding before calling the
 * private constructor. The first absent id aborts binding with a NullPointerException naming it.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class FragmentTargetEditorNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set from the root itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final FloatingMessageView floatingMessage;

  /**
   * Nested binding for the view with id time_limit; the field type differs from the one in
   * FragmentTargetEditorBinding even though both look up the same id.
   */
  @NonNull
  public final ViewNewTargetTimeLimitBinding timeLimit;

  /**
   * Private; the only route to an instance is bind, which checks every view for null first.
   */
  private FragmentTargetEditorNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout container,
      @NonNull MaterialButton button, @NonNull FloatingMessageView floatingMessage,
      @NonNull ViewNewTargetTimeLimitBinding timeLimit) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.container = container;
    this.button = button;
    this.floatingMessage = floatingMessage;
    this.timeLimit = timeLimit;
  }

  @NonNull
  public static FragmentTargetEditorNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTargetEditorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back; addView attaches it only on request
    // and throws NullPointerException if parent is null at that point.
    View root = inflater.inflate(LayoutIds.fragment_target_editor_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTargetEditorNewBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so that a missing view can be reported by name.
    int id;
    // Each null result breaks here with id still naming it; for example, a layout lacking both
    // floating_message and time_limit reports floating_message, which is checked earlier.
    missingId: {
      id = ResourceIds.target_editor_action_bar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      id = ResourceIds.target_editor_loading_view;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = ResourceIds.target_editor_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // Casting the root here means a root of another type throws ClassCastException after the
      // first three lookups.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = ResourceIds.target_editor_button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = ResourceIds.floating_message;
      FloatingMessageView floatingMessage = (FloatingMessageView) ViewBindings.findChildViewById(rootView, id);
      if (floatingMessage == null) {
        break missingId;
      }
      id = ResourceIds.time_limit;
      // Fetched as a plain View, so this step cannot fail on type.
      View timeLimit = ViewBindings.findChildViewById(rootView, id);
      if (timeLimit == null) {
        break missingId;
      }
      // Runs only after all six lookups succeeded, so the view handed over is never null.
      ViewNewTargetTimeLimitBinding timeLimitBinding = ViewNewTargetTimeLimitBinding.bind(timeLimit);

      return new FragmentTargetEditorNewBinding((ConstraintLayout) rootView, actionBar, loadingView,
          recyclerView, container, button, floatingMessage, timeLimitBinding);
    }
    // id is the first of the six ids whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
