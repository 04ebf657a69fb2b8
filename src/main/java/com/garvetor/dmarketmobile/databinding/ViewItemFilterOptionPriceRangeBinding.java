/*
 * Binds the price-range filter layout: a ConstraintLayout root holding min and max PrefixEditText
 * fields, each inside its own TextInputLayout. inflate hands the inflated root to bind. bind looks
 * up the four children by id, max fields before min, and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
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

import com.garvetor.dmarketmobile.presentation.view.PrefixEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemFilterOptionPriceRangeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout, so a layout with another
   * root class raises ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrefixEditText maxEditText;

  @NonNull
  public final TextInputLayout maxInputLayout;

  @NonNull
  public final PrefixEditText minEditText;

  @NonNull
  public final TextInputLayout minInputLayout;

  private ViewItemFilterOptionPriceRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrefixEditText maxEditText, @NonNull TextInputLayout maxInputLayout,
      @NonNull PrefixEditText minEditText, @NonNull TextInputLayout minInputLayout) {
    this.rootView = rootView;
    this.maxEditText = maxEditText;
    this.maxInputLayout = maxInputLayout;
    this.minEditText = minEditText;
    this.minInputLayout = minInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemFilterOptionPriceRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemFilterOptionPriceRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root rather than parent, and parent
    // still supplies layout params. A true attachToParent adds the root afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.view_item_filter_option_price_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemFilterOptionPriceRangeBinding bind(@NonNull View rootView) {
    // Each step keeps the id it looks up so a missing view can be reported by name.
    int id;
    // A break skips the constructor call and carries the last assigned id to the throw below. For
    // example, if both max views exist but the min edit text is absent, the message names the min
    // edit text's id.
    missingId: {
      id = ResourceIds.price_range_max_edit_text;
      PrefixEditText maxEditText = ViewBindings.findChildViewById(rootView, id);
      if (maxEditText == null) {
        break missingId;
      }

      id = ResourceIds.price_range_max_input_layout;
      TextInputLayout maxInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.price_range_min_edit_text;
      PrefixEditText minEditText = ViewBindings.findChildViewById(rootView, id);
      if (minEditText == null) {
        break missingId;
      }

      id = ResourceIds.price_range_min_input_layout;
      TextInputLayout minInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (minInputLayout == null) {
        break missingId;
      }

      return new ViewItemFilterOptionPriceRangeBinding((ConstraintLayout) rootView, maxEditText,
          maxInputLayout, minEditText, minInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
