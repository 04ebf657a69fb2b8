/*
 * Wraps the inflated sell-screen layout, whose root is a LinearLayout, and exposes its action bar
 * and fragment container as typed fields. Either inflate overload inflates the layout and hands
 * the view to bind, or a caller can pass an already inflated view to bind directly. bind resolves
 * each child by id and builds the instance through the private constructor, or throws naming the
 * first child it cannot find.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private FragmentSellBinding(@NonNull LinearLayout rootView, @NonNull ActionBarView actionBar,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is passed only so the inflater can give the new root layout params from it;
    // attaching is left to the step below, so with attachToRoot true the view is added to root
    // once, by addView.
    View view = inflater.inflate(LayoutIds.fragmentSell, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentSellBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets every failed lookup share one error path: a break skips the
    // constructor call and lands on the code after the block.
    missingId: {
      id = ResourceIds.sellActionBar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.fragmentContainer;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new FragmentSellBinding((LinearLayout) rootView, actionBar, fragmentContainer);
    }

    // Reached only through a break, so id still holds the last id tried; for example, if the
    // action bar is found but the container is not, id is ResourceIds.fragmentContainer and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
