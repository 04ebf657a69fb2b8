/*
 * Binds the payment-target screen. inflate builds the tree from LayoutIds.fragment_payment_target,
 * and bind looks up six required descendants by id in order, throwing with the name of the first
 * one that is absent. The private constructor stores them, so every field of a returned binding is
 * non-null.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentTargetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final MaterialButton recipientButton;

  @NonNull
  public final LoadingView recipientLoading;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameter order differs from the field order. The last two parameters are both
   * MaterialButtons, named button1 and button2: button1 fills recipientButton and button2 fills
   * secondaryButton, so swapping them at the call would still compile.
   */
  private FragmentPaymentTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull AppCompatImageView backIcon,
      @NonNull LoadingView recipientLoading, @NonNull AppCompatTextView titleText,
      @NonNull MaterialButton button1, @NonNull MaterialButton button2) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backIcon = backIcon;
    this.recipientLoading = recipientLoading;
    this.titleText = titleText;
    this.recipientButton = button1;
    this.secondaryButton = button2;
  }

  @NonNull
  public static FragmentPaymentTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root, not parent, is returned and bound.
    // parent only supplies layout params, and the addView below attaches when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_payment_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentTargetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view, and falling
    // through to the return means all six were found.
    missingId: {
      id = ResourceIds.payment_target_action_bar;
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.payment_target_back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = ResourceIds.payment_target_loading;
      LoadingView recipientLoading = ViewBindings.findChildViewById(rootView, id);
      if (recipientLoading == null) {
        break missingId;
      }

      id = ResourceIds.payment_target_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.payment_target_recipient_button;
      MaterialButton recipientButton = ViewBindings.findChildViewById(rootView, id);
      if (recipientButton == null) {
        break missingId;
      }

      id = ResourceIds.payment_target_secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // recipientButton is passed where button1 is expected and secondaryButton where button2 is.
      // The root cast happens here, after all lookups.
      return new FragmentPaymentTargetBinding((ConstraintLayout) rootView, actionBar, backIcon,
          recipientLoading, titleText, recipientButton, secondaryButton);
    }
    // Resolves the failing id, for example payment_target_back_icon, to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
