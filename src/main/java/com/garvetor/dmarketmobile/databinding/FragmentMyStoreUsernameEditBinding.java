/*
 * Binds the username-edit layout, whose root is a FrameLayout, to six typed fields: a title, a
 * loading view, a submit button, a helper text, and a text-input field with its surrounding
 * layout. inflate hands the inflated root to bind, which checks each child in a fixed order and
 * throws with the resource name of the first one missing.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMyStoreUsernameEditBinding implements ViewBinding {
  /**
   * The FrameLayout passed to bind; getRoot returns it unchanged on every call.
   */
  private final FrameLayout rootLayout;

  public final TextView titleText;

  public final LoadingView loadingView;

  public final Button submitButton;

  public final TextView helperText;

  public final TextInputEditText usernameInput;

  /**
   * The TextInputLayout around usernameInput, which shows hints and errors for the field; both are
   * required, so bind fails if either is absent.
   */
  public final TextInputLayout usernameLayout;

  private FragmentMyStoreUsernameEditBinding(@NonNull FrameLayout rootLayout,
      @NonNull TextView titleText, @NonNull LoadingView loadingView, @NonNull Button submitButton,
      @NonNull TextView helperText, @NonNull TextInputEditText usernameInput,
      @NonNull TextInputLayout usernameLayout) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.loadingView = loadingView;
    this.submitButton = submitButton;
    this.helperText = helperText;
    this.usernameInput = usernameInput;
    this.usernameLayout = usernameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMyStoreUsernameEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyStoreUsernameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root instead of the parent; attaching happens below
    // through addView only when requested.
    View root = inflater.inflate(LayoutIds.fragmentMyStoreUsernameEdit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyStoreUsernameEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.usernameEditTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.loadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.usernameEditSubmitButton;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // helperText is filled from the view with ResourceIds.bodyText, the same id the
      // notifications prompt binding uses; each search stays within its own root, so the two
      // layouts do not collide.
      id = ResourceIds.bodyText;
      TextView helperText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = ResourceIds.usernameInput;
      TextInputEditText usernameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = ResourceIds.usernameLayout;
      TextInputLayout usernameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all six lookups, so a root of another type fails here with
      // ClassCastException.
      return new FragmentMyStoreUsernameEditBinding((FrameLayout) rootView, titleText, loadingView,
          submitButton, helperText, usernameInput, usernameLayout);
    }
    // Reached only through a break, with id still holding the first missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
