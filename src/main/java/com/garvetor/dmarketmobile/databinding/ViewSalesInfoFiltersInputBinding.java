/*
 * Binds a ConstraintLayout-rooted filter input block made of a MaterialButton, a
 * ChipsFlexBoxLayout, a TextInputEditText with its TextInputLayout, and a label text view. The
 * inflate overloads build it from LayoutIds.U5, attach it only on request, and delegate to bind.
 * bind resolves the five children in order and constructs the binding only when all of them exist.
 * A missing child is reported by resource name through a NullPointerException.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ChipsFlexBoxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSalesInfoFiltersInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * ChipsFlexBoxLayout is a view class from this app's presentation package; the binding only
   * holds the reference and calls nothing on it.
   */
  @NonNull
  public final ChipsFlexBoxLayout chipsLayout;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelText;

  private ViewSalesInfoFiltersInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull ChipsFlexBoxLayout chipsLayout,
      @NonNull TextInputEditText inputField, @NonNull TextInputLayout inputLayout,
      @NonNull androidx.appcompat.widget.AppCompatTextView labelText) {
    this.rootView = rootView;
    this.button = button;
    this.chipsLayout = chipsLayout;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.labelText = labelText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSalesInfoFiltersInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSalesInfoFiltersInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.U5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSalesInfoFiltersInputBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    // The button is looked up first, so a layout lacking both the button and the chips layout
    // reports ResourceIds.n6; only the first absent id is ever named.
    missingId: {
      id = ResourceIds.n6;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.z9;
      ChipsFlexBoxLayout chipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipsLayout == null) {
        break missingId;
      }

      id = ResourceIds.A9;
      // The edit text and its TextInputLayout are looked up independently by separate ids; the
      // binding does not check that one is nested in the other.
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ResourceIds.B9;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds.C9;
      androidx.appcompat.widget.AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root that is not a ConstraintLayout.
      return new ViewSalesInfoFiltersInputBinding((ConstraintLayout) rootView, button, chipsLayout,
          inputField, inputLayout, labelText);
    }
    // getResourceName yields the package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
