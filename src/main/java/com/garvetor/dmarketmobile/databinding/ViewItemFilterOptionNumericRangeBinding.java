/*
 * Binds the views of the numeric-range filter layout under a ConstraintLayout root: a title, min
 * and max PrefixEditText fields each inside a TextInputLayout, a RangeSlider with its steps view,
 * a Flow, a gradient view and an OverallFloatView. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up all ten children by id and builds the binding only when
 * every one is found. A missing child stops the lookups with a NullPointerException naming its
 * resource, and the final fields keep one fixed set of views per binding.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.GradientView;
import com.garvetor.dmarketmobile.presentation.view.OverallFloatView;
import com.garvetor.dmarketmobile.presentation.view.PrefixEditText;
import com.garvetor.dmarketmobile.presentation.view.RangeSliderStepsView;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemFilterOptionNumericRangeBinding implements ViewBinding {
  /**
   * Kept private and handed out only by getRoot; bind casts the given root to ConstraintLayout, so
   * a layout with another root class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Flow barrierFlow;

  @NonNull
  public final PrefixEditText maxEditText;

  @NonNull
  public final TextInputLayout maxInputLayout;

  @NonNull
  public final PrefixEditText minEditText;

  @NonNull
  public final TextInputLayout minInputLayout;

  @NonNull
  public final OverallFloatView overallFloatView;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final RangeSliderStepsView rangeSliderSteps;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final GradientView viewTopGradientView;

  /**
   * Private, so instances come only from bind, which passes each child view after checking it is
   * non-null.
   */
  private ViewItemFilterOptionNumericRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow barrierFlow, @NonNull PrefixEditText maxEditText,
      @NonNull TextInputLayout maxInputLayout, @NonNull PrefixEditText minEditText,
      @NonNull TextInputLayout minInputLayout, @NonNull OverallFloatView overallFloatView,
      @NonNull RangeSlider rangeSlider, @NonNull RangeSliderStepsView rangeSliderSteps,
      @NonNull TextView titleText, @NonNull GradientView viewTopGradientView) {
    this.rootView = rootView;
    this.barrierFlow = barrierFlow;
    this.maxEditText = maxEditText;
    this.maxInputLayout = maxInputLayout;
    this.minEditText = minEditText;
    this.minInputLayout = minInputLayout;
    this.overallFloatView = overallFloatView;
    this.rangeSlider = rangeSlider;
    this.rangeSliderSteps = rangeSliderSteps;
    this.titleText = titleText;
    this.viewTopGradientView = viewTopGradientView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached;
   * the caller adds getRoot to a hierarchy itself.
   */
  @NonNull
  public static ViewItemFilterOptionNumericRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemFilterOptionNumericRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return the layout root itself rather than
    // parent, while parent still supplies layout params. Attaching is done afterwards by hand, so
    // a true attachToParent dereferences parent and needs it non-null.
    View root = inflater.inflate(LayoutIds.view_item_filter_option_numeric_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every lookup succeeds; the order of the lookups decides which id
   * is reported when several views are missing.
   */
  @NonNull
  public static ViewItemFilterOptionNumericRangeBinding bind(@NonNull View rootView) {
    // Each step keeps the id it looks up so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the view that was not found, and the
    // return inside is the only success path. For example, if the min edit text is found but the
    // min input layout is not, id holds the min input layout id when control reaches the throw.
    missingId: {
      id = ResourceIds.numeric_range_min_edit_text;
      PrefixEditText minEditText = ViewBindings.findChildViewById(rootView, id);
      if (minEditText == null) {
        break missingId;
      }

      id = ResourceIds.numeric_range_min_input_layout;
      TextInputLayout minInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (minInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.numeric_range_flow;
      Flow barrierFlow = ViewBindings.findChildViewById(rootView, id);
      if (barrierFlow == null) {
        break missingId;
      }

      id = ResourceIds.numeric_range_slider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = ResourceIds.numeric_range_slider_steps;
      RangeSliderStepsView rangeSliderSteps = ViewBindings.findChildViewById(rootView, id);
      if (rangeSliderSteps == null) {
        break missingId;
      }

      id = ResourceIds.numeric_range_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.numeric_range_max_edit_text;
      PrefixEditText maxEditText = ViewBindings.findChildViewById(rootView, id);
      if (maxEditText == null) {
        break missingId;
      }

      id = ResourceIds.numeric_range_max_input_layout;
      TextInputLayout maxInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.top_gradient_view;
      GradientView viewTopGradientView = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGradientView == null) {
        break missingId;
      }

      id = ResourceIds.overall_float_view;
      OverallFloatView overallFloatView = ViewBindings.findChildViewById(rootView, id);
      if (overallFloatView == null) {
        break missingId;
      }

      return new ViewItemFilterOptionNumericRangeBinding((ConstraintLayout) rootView, barrierFlow,
          maxEditText, maxInputLayout, minEditText, minInputLayout, overallFloatView, rangeSlider,
          rangeSliderSteps, titleText, viewTopGradientView);
    }
    // getResourceName turns the numeric id held at the break into its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
