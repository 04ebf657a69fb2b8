/*
 * Binds a layout with an action bar, a content container, a text input and its TextInputLayout, a
 * loading view and a submit button. inflate builds the tree and calls bind. bind finds six
 * children by id in a fixed order and passes them, with the root cast to ConstraintLayout, to the
 * private constructor; getRoot returns that root. The first missing id aborts binding with a
 * NullPointerException carrying its resource name.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentUsernameBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ActionBarView actionBar;

  /**
   * Here contentLayout is a child found by its own id, a different view from the root.
   */
  public final ConstraintLayout contentLayout;

  public final LoadingView loadingView;

  public final MaterialButton submitButton;

  public final TextInputEditText usernameInput;

  public final TextInputLayout usernameInputLayout;

  /**
   * Parameter order matches bind's lookup order; rootView and contentLayout are both
   * ConstraintLayout, so swapping them would compile without complaint.
   */
  private FragmentUsernameBinding(ConstraintLayout rootView,
      ActionBarView actionBar, ConstraintLayout contentLayout,
      TextInputEditText usernameInput, TextInputLayout usernameInputLayout,
      LoadingView loadingView, MaterialButton submitButton) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.contentLayout = contentLayout;
    this.usernameInput = usernameInput;
    this.usernameInputLayout = usernameInputLayout;
    this.loadingView = loadingView;
    this.submitButton = submitButton;
  }

  /**
   * Null parent: the root gets no layout parameters derived from a container.
   */
  public static FragmentUsernameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentUsernameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does so only on request. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.fragmentUsername, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentUsernameBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Example: if usernameInputLayout is absent, the first three lookups pass, id is left at that
    // view's id, and loadingView and submitButton are never looked up.
    missingId: {
      id = ResourceIds.usernameActionBar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.usernameContentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.usernameInput;
      TextInputEditText usernameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = ResourceIds.usernameInputLayout;
      TextInputLayout usernameInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (usernameInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.usernameLoadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.usernameSubmitButton;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout shows up as
      // ClassCastException only after all six lookups succeed.
      return new FragmentUsernameBinding((ConstraintLayout) rootView, actionBar, contentLayout,
          usernameInput, usernameInputLayout, loadingView, submitButton);
    }
    // Only the first missing id in lookup order reaches this line, converted to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
