/*
 * Binds the KYC layout, rooted at a ConstraintLayout, to typed fields for an action bar, two
 * MaterialButtons and a ViewStub. inflate builds the tree without attaching it, unless asked to,
 * and passes the root to bind. bind checks the four children in order and returns a complete
 * holder, or throws a NullPointerException that names the first missing id.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentKycBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final MaterialButton firstButton;

  /**
   * Holds the ViewStub as found at bind time. After the stub is inflated, Android removes it from
   * its parent and puts the inflated view in its place, so this reference no longer points at the
   * visible content.
   */
  @NonNull
  public final ViewStub stubView;

  @NonNull
  public final MaterialButton secondButton;

  private FragmentKycBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarView actionBar,
      @NonNull MaterialButton firstButton, @NonNull ViewStub stubView,
      @NonNull MaterialButton secondButton) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.firstButton = firstButton;
    this.stubView = stubView;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value. parent only contributes
    // layout params.
    View root = inflater.inflate(LayoutIds.fragment_kyc, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ResourceIds.kycActionBar;
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.kycFirstButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.kycStubView;
      // The stub must still be in the tree when bind runs. Once inflated, it has been removed from
      // its parent, and this lookup no longer finds it.
      ViewStub stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }

      id = ResourceIds.kycSecondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A non-ConstraintLayout root
      // therefore throws ClassCastException at this point.
      return new FragmentKycBinding((ConstraintLayout) rootView, actionBar, firstButton, stubView,
          secondButton);
    }
    // id is the one assigned just before the failed check. For example, a layout missing both
    // buttons reports the first button's id, because the second button is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
