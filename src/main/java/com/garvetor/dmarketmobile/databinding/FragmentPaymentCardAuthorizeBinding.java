/*
 * Holds direct references to the six views of the card-authorize layout so callers need not look
 * them up. The inflate overloads build LayoutIds.payment_card_authorize and pass its root to bind.
 * bind finds each child by its ResourceIds entry and either returns the binding or throws, naming
 * the first id it could not find. getRoot returns the ConstraintLayout that bind cast the root to.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentCardAuthorizeBinding implements ViewBinding {
  public final ActionBarView actionBar;

  public final MaterialButton cancelButton;

  public final AppCompatImageView imageView;

  public final LoadingView loadingView;

  public final MaterialButton submitButton;

  public final AppCompatTextView textView;

  private final ConstraintLayout rootView;

  /**
   * Arguments are positional, and cancelButton and submitButton share a type, so swapping them at
   * a call site still compiles but wires each field to the other button.
   */
  private FragmentPaymentCardAuthorizeBinding(ConstraintLayout rootView,
      ActionBarView actionBar, MaterialButton cancelButton,
      AppCompatImageView imageView, LoadingView loadingView,
      AppCompatTextView textView, MaterialButton submitButton) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cancelButton = cancelButton;
    this.imageView = imageView;
    this.loadingView = loadingView;
    this.textView = textView;
    this.submitButton = submitButton;
  }

  public static FragmentPaymentCardAuthorizeBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout params from a parent
    // and is attached nowhere.
    return inflate(inflater, null, false);
  }

  public static FragmentPaymentCardAuthorizeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with a hard-coded false lets the parent supply only layout params, and attaching
    // is done by hand below. Passing true with a null parent fails at parent.addView.
    View root = inflater.inflate(LayoutIds.payment_card_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPaymentCardAuthorizeBinding bind(View rootView) {
    int id;
    // Each lookup writes its id before searching, so on any null the break leaves id holding the
    // first missing view, and the message below names that view. Each cast assumes the layout
    // declares that exact view class; a different class throws ClassCastException instead.
    missingId: {
      id = ResourceIds.paymentCardAuthorizeActionBar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardAuthorizeCancelButton;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardAuthorizeImageView;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardAuthorizeLoadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardAuthorizeTextView;
      AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardAuthorizeSubmitButton;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new FragmentPaymentCardAuthorizeBinding((ConstraintLayout) rootView, actionBar,
          cancelButton, imageView, loadingView, textView, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
