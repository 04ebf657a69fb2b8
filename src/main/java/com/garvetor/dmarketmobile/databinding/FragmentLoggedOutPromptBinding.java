/*
 * Binds the logged-out prompt layout, rooted at a LinearLayout, to an action bar and a
 * FragmentContainerView. inflate creates the tree and passes the root to bind. bind verifies that
 * both children exist and returns the holder, or throws a NullPointerException naming the first
 * missing id.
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

public final class FragmentLoggedOutPromptBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot. bind takes it by cast, not by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  /**
   * A FragmentContainerView that can host a fragment. bind only checks that it is present.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  private FragmentLoggedOutPromptBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull FragmentContainerView fragmentContainer) {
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
  public static FragmentLoggedOutPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoggedOutPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root instead of parent, which bind needs.
    View root = inflater.inflate(LayoutIds.fragment_logged_out_prompt, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoggedOutPromptBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ResourceIds.loggedOutPromptActionBar;
      // The lookup skips the root and searches its descendants. Null sends control to the error
      // path.
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.loggedOutPromptFragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Runs only after both lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentLoggedOutPromptBinding((LinearLayout) rootView, actionBar,
          fragmentContainer);
    }
    // If both views are missing, the action bar's id is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
