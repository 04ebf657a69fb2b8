/*
 * Binds the payment card deletion content layout to eight typed views under a FrameLayout root:
 * two MaterialButtons, a text input field with its TextInputLayout, an error text, title and
 * description texts, and the project's LoadingView. `inflate` creates the tree and passes the root
 * to `bind`. `bind` resolves each child by id in a fixed order and hands them to the private
 * constructor. If any child is absent, binding stops with a NullPointerException naming the first
 * missing id in that order.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * All fields are final and set once in the constructor, so a binding always reflects the view tree
 * it was built from; re-inflating needs a new binding.
 */
public final class ViewPaymentCardDeleteContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order differs from field declaration order and follows the order `bind` looks views
   * up. Any change to the lookup sequence must keep the arguments in the call below aligned with
   * these parameters.
   */
  private ViewPaymentCardDeleteContentBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull TextInputEditText inputField,
      @NonNull AppCompatTextView errorText, @NonNull TextInputLayout inputLayout,
      @NonNull TextView titleText, @NonNull TextView descriptionText,
      @NonNull LoadingView loadingView, @NonNull MaterialButton primaryButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.inputField = inputField;
    this.errorText = errorText;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.loadingView = loadingView;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentCardDeleteContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentCardDeleteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` only supplies layout parameters; it must be non-null when `attachToParent` is true,
    // since `addView` is then called on it.
    View root = inflater.inflate(LayoutIds.view_payment_card_delete_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentCardDeleteContentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with `id` still set to it, and the throw reports that id. For
    // example, if the input field is missing but the confirm button exists, the message names
    // inputField and no later child is checked.
    missingId: {
      id = ResourceIds.confirmButton;
      MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ResourceIds.inputField;
      TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ResourceIds.errorText;
      AppCompatTextView errorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ResourceIds.inputLayout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The title and description use ids specific to this screen, while most other children use
      // generic ids. The searches are scoped to this root, so only views inside it can match.
      id = ResourceIds.deleteCardTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.deleteCardDescription;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ResourceIds.loadingView;
      // The found view is cast to the custom LoadingView. A layout that puts another view type
      // under this id fails with ClassCastException rather than the missing-view error.
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.primaryButton;
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found, so a root of another type
      // fails here, after the lookups.
      return new ViewPaymentCardDeleteContentBinding((FrameLayout) rootView, confirmButton,
          inputField, errorText, inputLayout, titleText, descriptionText, loadingView,
          primaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
