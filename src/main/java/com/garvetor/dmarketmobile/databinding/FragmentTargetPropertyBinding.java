/*
 * Binds the three required children of the fragment_target_property layout: an action bar, a
 * RecyclerView and a button. inflate produces the layout and hands the root to bind, which checks
 * the ids in that order and throws NullPointerException naming the first missing one. Otherwise it
 * wraps the root, cast to ConstraintLayout, together with the three views.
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
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTargetPropertyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton button;

  /**
   * Private; reached only from bind with three non-null views.
   */
  private FragmentTargetPropertyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.button = button;
  }

  @NonNull
  public static FragmentTargetPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTargetPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout's own; addView runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_target_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTargetPropertyBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so that a missing view can be reported by name.
    int id;
    // If both the recycler view and the button were missing, only target_property_recycler_view is
    // reported, since it is checked first.
    missingId: {
      id = ResourceIds.target_property_action_bar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      id = ResourceIds.target_property_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = ResourceIds.target_property_button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // The root is cast only here, after all three lookups; a root of another type throws
      // ClassCastException at this point.
      return new FragmentTargetPropertyBinding((ConstraintLayout) rootView, actionBar, recyclerView,
          button);
    }
    // Turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
