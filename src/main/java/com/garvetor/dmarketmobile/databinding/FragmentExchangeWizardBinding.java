/*
 * Binds the fragment_exchange_wizard layout: a ConstraintLayout root with an action bar, a
 * FragmentContainerView and a StepsView. inflate creates the tree, adds it to a parent only on
 * request, and always ends by calling bind. bind finds the three ids in a fixed order and throws a
 * NullPointerException naming the first missing one. Only a fully resolved set of views produces
 * an instance.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.StepsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentExchangeWizardBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is not found by id and is returned by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final StepsView stepsView;

  private FragmentExchangeWizardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull FragmentContainerView fragmentContainer,
      @NonNull StepsView stepsView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.fragmentContainer = fragmentContainer;
    this.stepsView = stepsView;
  }

  @NonNull
  public static FragmentExchangeWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value; any attaching is done below,
    // and it needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_exchange_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeWizardBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id that was not found.
    int id;
    // The block returns at its end, so code after it runs only following a break, with id set to
    // the view that was not found.
    missingId: {
      id = ResourceIds.exchange_wizard_action_bar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.exchange_wizard_fragment_container;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // A view under this id that is not a StepsView throws ClassCastException instead of the
      // missing-view error.
      id = ResourceIds.exchange_wizard_steps_view;
      StepsView stepsView = (StepsView) ViewBindings.findChildViewById(rootView, id);
      if (stepsView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even though all three children
      // were found.
      return new FragmentExchangeWizardBinding((ConstraintLayout) rootView, actionBar,
          fragmentContainer, stepsView);
    }
    // Turns the failed numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
