/*
 * Holds typed references to the views of the fragment_target_price layout: two PrefixEditText
 * inputs, each with its own TextInputLayout, plus a TextSwitcher, a loading view, a scroll view, a
 * button, and a run of labels separated by divider views. inflate builds the layout and forwards
 * its root to bind. bind resolves twenty-four ids one after another and stops at the first that
 * yields null, throwing a NullPointerException carrying that id's resource name. When every lookup
 * succeeds, the private constructor receives all the views plus the root cast to ConstraintLayout.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.garvetor.dmarketmobile.presentation.view.PrefixEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTargetPriceBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; distinct from the container field, which is
   * a looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  /**
   * Typed only as View, so any view type under separator_view is accepted without a cast.
   */
  @NonNull
  public final View separatorView;

  /**
   * Found by the id container, not taken from the root as in the editor bindings, so the layout
   * needs a separate child carrying that id.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * TextSwitcher lookup; a view of another type under switcher throws ClassCastException in bind.
   */
  @NonNull
  public final TextSwitcher switcher;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final AppCompatTextView labelView;

  /**
   * The four divider fields are all plain View lookups and, like separatorView, cannot fail on
   * type, only on absence.
   */
  @NonNull
  public final View firstDividerView;

  @NonNull
  public final AppCompatTextView firstValueView;

  /**
   * The input and its TextInputLayout are separate lookups by separate ids, so both price_input
   * and price_layout must be present for bind to succeed.
   */
  @NonNull
  public final PrefixEditText priceInput;

  @NonNull
  public final TextInputLayout priceLayout;

  /**
   * The second input pair mirrors the first: second_price_input and second_price_layout are each
   * required independently.
   */
  @NonNull
  public final PrefixEditText secondPriceInput;

  @NonNull
  public final AppCompatTextView secondLabelView;

  @NonNull
  public final TextInputLayout secondPriceLayout;

  @NonNull
  public final MaterialButton button;

  /**
   * ScrollView lookup by target_price_scroll_view; it is checked after the button, so if both are
   * missing only the button's id is reported.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView thirdLabelView;

  @NonNull
  public final View secondDividerView;

  @NonNull
  public final AppCompatTextView fourthLabelView;

  @NonNull
  public final AppCompatTextView fifthLabelView;

  @NonNull
  public final View thirdDividerView;

  @NonNull
  public final AppCompatTextView sixthLabelView;

  @NonNull
  public final AppCompatTextView seventhLabelView;

  @NonNull
  public final View fourthDividerView;

  @NonNull
  public final AppCompatTextView eighthLabelView;

  /**
   * Private, and its 25 parameters follow field order. Because many share a type, for example
   * eight AppCompatTextView labels, swapping two arguments still compiles but binds the wrong
   * views.
   */
  private FragmentTargetPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull View separatorView,
      @NonNull ConstraintLayout container, @NonNull TextSwitcher switcher,
      @NonNull LoadingView loadingView, @NonNull AppCompatTextView labelView,
      @NonNull View firstDividerView, @NonNull AppCompatTextView firstValueView,
      @NonNull PrefixEditText priceInput, @NonNull TextInputLayout priceLayout,
      @NonNull PrefixEditText secondPriceInput, @NonNull AppCompatTextView secondLabelView,
      @NonNull TextInputLayout secondPriceLayout, @NonNull MaterialButton button,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView thirdLabelView,
      @NonNull View secondDividerView, @NonNull AppCompatTextView fourthLabelView,
      @NonNull AppCompatTextView fifthLabelView, @NonNull View thirdDividerView,
      @NonNull AppCompatTextView sixthLabelView, @NonNull AppCompatTextView seventhLabelView,
      @NonNull View fourthDividerView, @NonNull AppCompatTextView eighthLabelView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.separatorView = separatorView;
    this.container = container;
    this.switcher = switcher;
    this.loadingView = loadingView;
    this.labelView = labelView;
    this.firstDividerView = firstDividerView;
    this.firstValueView = firstValueView;
    this.priceInput = priceInput;
    this.priceLayout = priceLayout;
    this.secondPriceInput = secondPriceInput;
    this.secondLabelView = secondLabelView;
    this.secondPriceLayout = secondPriceLayout;
    this.button = button;
    this.scrollView = scrollView;
    this.thirdLabelView = thirdLabelView;
    this.secondDividerView = secondDividerView;
    this.fourthLabelView = fourthLabelView;
    this.fifthLabelView = fifthLabelView;
    this.thirdDividerView = thirdDividerView;
    this.sixthLabelView = sixthLabelView;
    this.seventhLabelView = seventhLabelView;
    this.fourthDividerView = fourthDividerView;
    this.eighthLabelView = eighthLabelView;
  }

  @NonNull
  public static FragmentTargetPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTargetPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent;
    // addView then attaches it only when requested, and a null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(LayoutIds.fragment_target_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTargetPriceBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so that a missing view can be reported by name.
    int id;
    // Twenty-four sequential lookups; the first null breaks out with id naming it. Lookups are by
    // id, so the order only decides which missing id is reported: if both label_view and
    // eighth_label_view were absent, label_view would be named.
    missingId: {
      id = ResourceIds.target_price_action_bar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      id = ResourceIds.separator_view;
      // Uncast lookup, so only absence can end binding here.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }
      id = ResourceIds.container;
      // Looked up like any child; a view under container that is not a ConstraintLayout throws
      // ClassCastException here, after the first two lookups.
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = ResourceIds.switcher;
      TextSwitcher switcher = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }
      id = ResourceIds.target_price_loading_view;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = ResourceIds.label_view;
      AppCompatTextView labelView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }
      id = ResourceIds.first_divider_view;
      View firstDividerView = ViewBindings.findChildViewById(rootView, id);
      if (firstDividerView == null) {
        break missingId;
      }
      id = ResourceIds.first_value_view;
      AppCompatTextView firstValueView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstValueView == null) {
        break missingId;
      }
      id = ResourceIds.price_input;
      // PrefixEditText is required exactly; a plain EditText under price_input would fail the
      // cast.
      PrefixEditText priceInput = (PrefixEditText) ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }
      id = ResourceIds.price_layout;
      // The layout around the input is fetched independently, not derived from priceInput's
      // parent.
      TextInputLayout priceLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }
      id = ResourceIds.second_price_input;
      PrefixEditText secondPriceInput = (PrefixEditText) ViewBindings.findChildViewById(rootView, id);
      if (secondPriceInput == null) {
        break missingId;
      }
      id = ResourceIds.second_label_view;
      AppCompatTextView secondLabelView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabelView == null) {
        break missingId;
      }
      id = ResourceIds.second_price_layout;
      TextInputLayout secondPriceLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondPriceLayout == null) {
        break missingId;
      }
      // Button id carries the target_price prefix, unlike most ids in this method.
      id = ResourceIds.target_price_button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = ResourceIds.target_price_scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = ResourceIds.third_label_view;
      AppCompatTextView thirdLabelView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdLabelView == null) {
        break missingId;
      }
      id = ResourceIds.second_divider_view;
      View secondDividerView = ViewBindings.findChildViewById(rootView, id);
      if (secondDividerView == null) {
        break missingId;
      }
      id = ResourceIds.fourth_label_view;
      AppCompatTextView fourthLabelView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthLabelView == null) {
        break missingId;
      }
      id = ResourceIds.fifth_label_view;
      AppCompatTextView fifthLabelView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthLabelView == null) {
        break missingId;
      }
      id = ResourceIds.third_divider_view;
      View thirdDividerView = ViewBindings.findChildViewById(rootView, id);
      if (thirdDividerView == null) {
        break missingId;
      }
      id = ResourceIds.sixth_label_view;
      AppCompatTextView sixthLabelView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sixthLabelView == null) {
        break missingId;
      }
      id = ResourceIds.seventh_label_view;
      AppCompatTextView seventhLabelView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (seventhLabelView == null) {
        break missingId;
      }
      id = ResourceIds.fourth_divider_view;
      View fourthDividerView = ViewBindings.findChildViewById(rootView, id);
      if (fourthDividerView == null) {
        break missingId;
      }
      id = ResourceIds.eighth_label_view;
      // Last lookup; reaching past this check means all twenty-four views were found.
      AppCompatTextView eighthLabelView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (eighthLabelView == null) {
        break missingId;
      }
      // Argument order must match the constructor's parameter order exactly; the root is cast
      // here, so a non-ConstraintLayout root only fails after every lookup has passed.
      return new FragmentTargetPriceBinding((ConstraintLayout) rootView, actionBar, separatorView,
          container, switcher, loadingView, labelView, firstDividerView, firstValueView, priceInput,
          priceLayout, secondPriceInput, secondLabelView, secondPriceLayout, button, scrollView,
          thirdLabelView, secondDividerView, fourthLabelView, fifthLabelView, thirdDividerView,
          sixthLabelView, seventhLabelView, fourthDividerView, eighthLabelView);
    }
    // id holds the first of the twenty-four ids whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
