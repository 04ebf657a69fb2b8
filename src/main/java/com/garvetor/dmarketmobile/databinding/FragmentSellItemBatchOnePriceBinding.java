/*
 * Binds the one-price batch-sell layout, a LinearLayout root holding a button, a price text field
 * with its surrounding input layout, and a label. Either inflate overload inflates the layout by
 * id and passes the result to bind. bind looks up the four children in a fixed order and either
 * returns a binding holding them or throws a NullPointerException naming the first id that has no
 * matching view.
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
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSellItemBatchOnePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * The editable field itself; priceLayout below is the Material container that holds it, and both
   * are resolved separately by their own ids.
   */
  @NonNull
  public final TextInputEditText priceInput;

  @NonNull
  public final TextInputLayout priceLayout;

  @NonNull
  public final AppCompatTextView label;

  private FragmentSellItemBatchOnePriceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton button, @NonNull TextInputEditText priceInput,
      @NonNull TextInputLayout priceLayout, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.button = button;
    this.priceInput = priceInput;
    this.priceLayout = priceLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellItemBatchOnePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellItemBatchOnePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with attachToRoot false lets root supply layout params without attaching the view;
    // the single-argument overload passes a null root and false, so nothing is attached and no
    // parent is needed.
    View view = inflater.inflate(LayoutIds.fragmentSellItemBatchOnePrice, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentSellItemBatchOnePriceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The check order is button, priceInput, priceLayout, label, and only the first absent view is
    // reported; with both priceInput and label missing, the message names priceInput.
    missingId: {
      id = ResourceIds.button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.priceInput;
      TextInputEditText priceInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }

      id = ResourceIds.priceLayout;
      TextInputLayout priceLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = ResourceIds.label;
      AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must be a LinearLayout and each found view must have its declared type, or a cast
      // throws ClassCastException instead of the missing-view error.
      return new FragmentSellItemBatchOnePriceBinding((LinearLayout) rootView, button, priceInput,
          priceLayout, label);
    }

    // id still holds the value assigned just before the failed check, and
    // Resources.getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
