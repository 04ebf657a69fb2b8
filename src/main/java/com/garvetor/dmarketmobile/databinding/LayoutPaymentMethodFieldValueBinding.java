/*
 * Binds the payment method field layout, exposing its text input, its text switcher and the text
 * input container as typed fields over a LinearLayout root. inflate creates the view from
 * LayoutIds.layoutPaymentMethodFieldValue and passes it to bind. bind looks the three children up
 * in order, edit text then switcher then input layout. Either all three are found and the binding
 * is returned, or the first missing id ends the search and is reported in a NullPointerException.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPaymentMethodFieldValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextSwitcher inputSwitcher;

  @NonNull
  public final TextInputLayout inputLayout;

  private LayoutPaymentMethodFieldValueBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText inputEditText, @NonNull TextSwitcher inputSwitcher,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.inputEditText = inputEditText;
    this.inputSwitcher = inputSwitcher;
    this.inputLayout = inputLayout;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower LinearLayout return type, so callers need no
   * cast.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentMethodFieldValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentMethodFieldValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds.layoutPaymentMethodFieldValue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentMethodFieldValueBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits here with id naming the lookup that returned null. For example, a missing
    // switcher leaves id equal to paymentMethodFieldInputSwitcher, and the input layout is never
    // searched for.
    missingId: {
      id = ResourceIds.paymentMethodFieldInputEditText;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = ResourceIds.paymentMethodFieldInputSwitcher;
      TextSwitcher inputSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (inputSwitcher == null) {
        break missingId;
      }

      id = ResourceIds.paymentMethodFieldInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Reached only when all three children exist; the cast requires the root to be a
      // LinearLayout or throws ClassCastException.
      return new LayoutPaymentMethodFieldValueBinding((LinearLayout) rootView, inputEditText,
          inputSwitcher, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
