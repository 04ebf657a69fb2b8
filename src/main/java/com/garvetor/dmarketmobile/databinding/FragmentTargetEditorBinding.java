/*
 * Gives typed access to the views of the fragment_target_editor layout, including a nested binding
 * for the included time-limit view. inflate creates the layout and delegates to bind, which
 * resolves the children in a fixed order. bind stops at the first absent id and throws with its
 * resource name; otherwise it builds the binding with every field set. The root is cast and stored
 * both as rootView and as container, so it must be a ConstraintLayout.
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
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTargetEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as the root, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton button;

  /**
   * Holds the nested binding built from the time_limit view rather than the view itself; inner
   * views of that included layout are reached through this object.
   */
  @NonNull
  public final ViewTargetTimeLimitBinding timeLimit;

  /**
   * Private; only bind calls it, after all five lookups and the nested bind have produced non-null
   * values.
   */
  private FragmentTargetEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout container,
      @NonNull MaterialButton button, @NonNull ViewTargetTimeLimitBinding timeLimit) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.container = container;
    this.button = button;
    this.timeLimit = timeLimit;
  }

  @NonNull
  public static FragmentTargetEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTargetEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own; addView below attaches
    // it only when asked, and throws NullPointerException if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(LayoutIds.fragment_target_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTargetEditorBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id set to that view's id; for example, a layout
    // missing both target_editor_button and time_limit reports target_editor_button, because it is
    // checked first.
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
      // The root doubles as container; this cast throws ClassCastException for any other root
      // type, after three lookups have already run.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = ResourceIds.target_editor_button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = ResourceIds.time_limit;
      // Found as an untyped View, so no cast happens at this step.
      View timeLimit = ViewBindings.findChildViewById(rootView, id);
      if (timeLimit == null) {
        break missingId;
      }
      // Reached only when the time_limit view exists, so the nested bind always receives a
      // non-null view.
      ViewTargetTimeLimitBinding timeLimitBinding = ViewTargetTimeLimitBinding.bind(timeLimit);

      return new FragmentTargetEditorBinding((ConstraintLayout) rootView, actionBar, loadingView,
          recyclerView, container, button, timeLimitBinding);
    }
    // id here is whichever of the five lookups came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
