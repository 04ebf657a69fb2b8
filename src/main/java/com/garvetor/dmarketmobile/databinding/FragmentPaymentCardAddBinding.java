/*
 * Binds the views of the fragment_payment_card_add layout, which has a ConstraintLayout root, into
 * one object of final fields. The inflate overloads create the layout and end in bind, and bind
 * also works on a root that is already inflated. bind looks up twenty-two children by id in a
 * fixed order. It wraps the restriction-error child in its own nested binding type and throws at
 * the first one that is absent. Only when all are present does it call the private constructor,
 * whose parameter order differs from both the lookup order and the field order.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentCardAddBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final TextInputEditText cardNumberInput;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  @NonNull
  public final AppCompatTextView cardNumberLabel;

  @NonNull
  public final AppCompatTextView cvcLabel;

  @NonNull
  public final TextInputEditText cvcInput;

  @NonNull
  public final TextInputLayout cvcLayout;

  @NonNull
  public final AppCompatTextView expiryLabel;

  @NonNull
  public final TextInputEditText expiryInput;

  @NonNull
  public final TextInputLayout expiryLayout;

  @NonNull
  public final ConstraintLayout detailsContainer;

  /**
   * A ConstraintLayout Barrier. Its id must still exist in the layout, or bind fails just like it
   * does for a visible view.
   */
  @NonNull
  public final Barrier labelBarrier;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final TextInputEditText holderInput;

  @NonNull
  public final TextInputLayout holderLayout;

  @NonNull
  public final AppCompatTextView holderLabel;

  @NonNull
  public final AppCompatTextView numberHeaderLabel;

  /**
   * Unlike the other fields, this is a nested binding object, not a view. It is built by passing
   * the found child to that type's own bind.
   */
  @NonNull
  public final ViewPaymentCardAddCcRestrictionErrorBinding restrictionError;

  @NonNull
  public final MaterialCheckBox saveCheckBox;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * The constructor stores its arguments by name, so field order is irrelevant. The positional
   * call at the end of bind must match this exact sequence, though; for example, saveButton is the
   * last argument although it is looked up second.
   */
  private FragmentPaymentCardAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull TextInputEditText cardNumberInput,
      @NonNull TextInputLayout cardNumberLayout, @NonNull AppCompatTextView cardNumberLabel,
      @NonNull AppCompatTextView cvcLabel, @NonNull TextInputEditText cvcInput,
      @NonNull TextInputLayout cvcLayout, @NonNull AppCompatTextView expiryLabel,
      @NonNull TextInputEditText expiryInput, @NonNull TextInputLayout expiryLayout,
      @NonNull ConstraintLayout detailsContainer, @NonNull Barrier labelBarrier,
      @NonNull LoadingView loadingView,
      @NonNull AppCompatTextView footerText, @NonNull TextInputEditText holderInput,
      @NonNull TextInputLayout holderLayout, @NonNull AppCompatTextView holderLabel,
      @NonNull AppCompatTextView numberHeaderLabel,
      @NonNull ViewPaymentCardAddCcRestrictionErrorBinding restrictionError,
      @NonNull MaterialCheckBox saveCheckBox, @NonNull ScrollView scrollView,
      @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cardNumberInput = cardNumberInput;
    this.cardNumberLayout = cardNumberLayout;
    this.cardNumberLabel = cardNumberLabel;
    this.cvcLabel = cvcLabel;
    this.cvcInput = cvcInput;
    this.cvcLayout = cvcLayout;
    this.expiryLabel = expiryLabel;
    this.expiryInput = expiryInput;
    this.expiryLayout = expiryLayout;
    this.detailsContainer = detailsContainer;
    this.labelBarrier = labelBarrier;
    this.loadingView = loadingView;
    this.footerText = footerText;
    this.holderInput = holderInput;
    this.holderLayout = holderLayout;
    this.holderLabel = holderLabel;
    this.numberHeaderLabel = numberHeaderLabel;
    this.restrictionError = restrictionError;
    this.saveCheckBox = saveCheckBox;
    this.scrollView = scrollView;
    this.saveButton = saveButton;
  }

  @NonNull
  public static FragmentPaymentCardAddBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated view itself is returned, with layout params
    // derived from parent when one is given; attaching happens just below.
    View root = inflater.inflate(LayoutIds.fragment_payment_card_add, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentCardAddBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by its resource name.
    int id;
    // A failed lookup leaves id set to that view's id and breaks to the throw after this block. A
    // missing card number label, for instance, is reported even if the footer text is also
    // missing, because the label comes first.
    missingId: {
      id = ResourceIds.payment_card_add_action_bar;
      // The typed lookup casts at this assignment. A view with this id but of another class throws
      // ClassCastException rather than giving null.
      ActionBarView actionBar = ViewBindings.<ActionBarView>findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.payment_card_add_save_button;
      // Found second, but passed last to the constructor. The order of lookups here sets only
      // which absent id is reported.
      MaterialButton saveButton = ViewBindings.<MaterialButton>findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ResourceIds.payment_card_add_number_header_label;
      AppCompatTextView numberHeaderLabel = ViewBindings.<AppCompatTextView>findChildViewById(rootView, id);
      if (numberHeaderLabel == null) {
        break missingId;
      }

      id = ResourceIds.payment_card_add_card_number_input;
      TextInputEditText cardNumberInput = ViewBindings.<TextInputEditText>findChildViewById(rootView, id);
      if (cardNumberInput == null) {
        break missingId;
      }

      id = ResourceIds.payment_card_add_card_number_label;
      AppCompatTextView cardNumberLabel = ViewBindings.<AppCompatTextView>findChildViewById(rootView, id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = ResourceIds.payment_card_add_card_number_layout;
      TextInputLayout cardNumberLayout = ViewBindings.<TextInputLayout>findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = ResourceIds.payment_card_add_restriction_error;
      // Looked up as a plain View, because the nested binding, not this class, knows its inner
      // structure.
      View restrictionError = ViewBindings.findChildViewById(rootView, id);
      if (restrictionError == null) {
        break missingId;
      }
      // Called only after the null check, so an absent child is still reported with the
      // restriction-error id and not from inside the nested bind.
      ViewPaymentCardAddCcRestrictionErrorBinding binding_restrictionError = ViewPaymentCardAddCcRestrictionErrorBinding.bind(restrictionError);

      id = ResourceIds.payment_card_add_details_container;
      ConstraintLayout detailsContainer = ViewBindings.<ConstraintLayout>findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = ResourceIds.payment_card_add_holder_input;
      TextInputEditText holderInput = ViewBindings.<TextInputEditText>findChildViewById(rootView, id);
      if (holderInput == null) {
        break missingId;
      }

      id = ResourceIds.payment_card_add_holder_label;
      AppCompatTextView holderLabel = ViewBindings.<AppCompatTextView>findChildViewById(rootView, id);
      if (holderLabel == null) {
        break missingId;
      }

      id = ResourceIds.payment_card_add_holder_layout;
      TextInputLayout holderLayout = ViewBindings.<TextInputLayout>findChildViewById(rootView, id);
      if (holderLayout == null) {
        break missingId;
      }

      id = ResourceIds.payment_card_add_label_barrier;
      // The Barrier is looked up like the other children, so the layout must keep this id even
      // though the Barrier only positions other views.
      Barrier labelBarrier = ViewBindings.<Barrier>findChildViewById(rootView, id);
      if (labelBarrier == null) {
        break missingId;
      }

      id = ResourceIds.payment_card_add_cvc_input;
      TextInputEditText cvcInput = ViewBindings.<TextInputEditText>findChildViewById(rootView, id);
      if (cvcInput == null) {
        break missingId;
      }

      id = ResourceIds.payment_card_add_cvc_label;
      AppCompatTextView cvcLabel = ViewBindings.<AppCompatTextView>findChildViewById(rootView, id);
      if (cvcLabel == null) {
        break missingId;
      }

      id = ResourceIds.payment_card_add_cvc_layout;
      TextInputLayout cvcLayout = ViewBindings.<TextInputLayout>findChildViewById(rootView, id);
      if (cvcLayout == null) {
        break missingId;
      }

      id = ResourceIds.payment_card_add_expiry_input;
      TextInputEditText expiryInput = ViewBindings.<TextInputEditText>findChildViewById(rootView, id);
      if (expiryInput == null) {
        break missingId;
      }

      id = ResourceIds.payment_card_add_expiry_label;
      AppCompatTextView expiryLabel = ViewBindings.<AppCompatTextView>findChildViewById(rootView, id);
      if (expiryLabel == null) {
        break missingId;
      }

      id = ResourceIds.payment_card_add_expiry_layout;
      TextInputLayout expiryLayout = ViewBindings.<TextInputLayout>findChildViewById(rootView, id);
      if (expiryLayout == null) {
        break missingId;
      }

      id = ResourceIds.payment_card_add_loading_view;
      LoadingView loadingView = ViewBindings.<LoadingView>findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The checkbox is stored as a view. Its checked state is read by whoever holds the binding,
      // not here.
      id = ResourceIds.payment_card_add_save_check_box;
      MaterialCheckBox saveCheckBox = ViewBindings.<MaterialCheckBox>findChildViewById(rootView, id);
      if (saveCheckBox == null) {
        break missingId;
      }

      id = ResourceIds.payment_card_add_scroll_view;
      ScrollView scrollView = ViewBindings.<ScrollView>findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.payment_card_add_footer_text;
      AppCompatTextView footerText = ViewBindings.<AppCompatTextView>findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, after all
      // children were found. The argument list has to follow the constructor signature, not the
      // lookup order above.
      return new FragmentPaymentCardAddBinding((ConstraintLayout) rootView, actionBar,
          cardNumberInput, cardNumberLayout, cardNumberLabel, cvcLabel, cvcInput, cvcLayout,
          expiryLabel, expiryInput, expiryLayout, detailsContainer, labelBarrier,
          loadingView, footerText, holderInput, holderLayout, holderLabel, numberHeaderLabel,
          binding_restrictionError, saveCheckBox, scrollView, saveButton);
    }
    // Reached only by a break; getResourceName turns the failing id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentPaymentCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    // Covariant return, so callers get a ConstraintLayout without casting.
    return rootView;
  }
}
