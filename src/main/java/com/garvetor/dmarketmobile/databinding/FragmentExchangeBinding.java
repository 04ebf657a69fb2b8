/*
 * Binds the fragment_exchange layout, whose LinearLayout root holds an action bar, a
 * FragmentContainerView and a StepsView. inflate creates the tree, adds it to the parent only when
 * asked, and then calls bind. bind resolves the three ids in order and throws on the first one not
 * found, so an instance always has all three views.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.StepsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentExchangeBinding implements ViewBinding {
  /**
   * Root of the layout, typed as LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final StepsView stepsView;

  private FragmentExchangeBinding(@NonNull LinearLayout rootView, @NonNull ActionBarView actionBar,
      @NonNull FragmentContainerView fragmentContainer, @NonNull StepsView stepsView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.fragmentContainer = fragmentContainer;
    this.stepsView = stepsView;
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root; a true attachToParent with a null parent
    // throws NullPointerException on the next step.
    View root = inflater.inflate(LayoutIds.fragment_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id that was not found.
    int id;
    // Every break below leaves id set to the failed lookup; the only other exit is the return at
    // the end of the block.
    missingId: {
      id = ResourceIds.exchange_action_bar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.exchange_fragment_container;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ResourceIds.exchange_steps_view;
      // Last lookup; after it succeeds, only the root cast in the return can still fail.
      StepsView stepsView = (StepsView) ViewBindings.findChildViewById(rootView, id);
      if (stepsView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException.
      return new FragmentExchangeBinding((LinearLayout) rootView, actionBar, fragmentContainer,
          stepsView);
    }
    // Reports the failed id by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
