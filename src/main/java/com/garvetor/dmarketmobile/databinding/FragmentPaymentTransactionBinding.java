/*
 * Binds the payment-transaction screen. inflate builds LayoutIds.fragment_payment_transaction, and
 * bind collects the action bar, a loading view, a ViewFlipper and three nested bindings for
 * included layouts. It throws with the resource name of the first required view that is missing.
 * The root itself doubles as contentLayout, so getRoot and contentLayout return the same
 * ConstraintLayout.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  /**
   * Not a separate child: it is the root view, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A platform ViewFlipper, which shows one child at a time, switched with setDisplayedChild,
   * showNext or showPrevious.
   */
  @NonNull
  public final ViewFlipper messageFlipper;

  @NonNull
  public final LayoutPaymentTransactionMessageBinding messageLayout;

  @NonNull
  public final LayoutPaymentTransactionQrCodeMessageBinding qrCodeMessageLayout;

  @NonNull
  public final LoadingView transactionLoading;

  @NonNull
  public final LayoutPaymentTransactionTimerBinding waitingTimerLayout;

  /**
   * Parameters run in lookup order, not field order. contentLayout and rootView receive the same
   * object.
   */
  private FragmentPaymentTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull LoadingView transactionLoading,
      @NonNull ConstraintLayout contentLayout, @NonNull ViewFlipper messageFlipper,
      @NonNull LayoutPaymentTransactionMessageBinding messageLayout,
      @NonNull LayoutPaymentTransactionQrCodeMessageBinding qrCodeMessageLayout,
      @NonNull LayoutPaymentTransactionTimerBinding waitingTimerLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.contentLayout = contentLayout;
    this.messageFlipper = messageFlipper;
    this.messageLayout = messageLayout;
    this.qrCodeMessageLayout = qrCodeMessageLayout;
    this.transactionLoading = transactionLoading;
    this.waitingTimerLayout = waitingTimerLayout;
  }

  @NonNull
  public static FragmentPaymentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's own root. Attaching is done separately
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_payment_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentTransactionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = ResourceIds.payment_transaction_action_bar;
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.payment_transaction_loading;
      LoadingView transactionLoading = ViewBindings.findChildViewById(rootView, id);
      if (transactionLoading == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly. This step can never break out, but
      // it throws ClassCastException before the flipper lookup if the root is another type.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.payment_transaction_message_flipper;
      ViewFlipper messageFlipper = ViewBindings.findChildViewById(rootView, id);
      if (messageFlipper == null) {
        break missingId;
      }

      // Included layouts are found as plain Views and wrapped by their own binding's bind right
      // away, before the next lookup runs.
      id = ResourceIds.payment_transaction_message_layout;
      View messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }
      LayoutPaymentTransactionMessageBinding binding_messageLayout = LayoutPaymentTransactionMessageBinding.bind(messageLayout);

      id = ResourceIds.payment_transaction_qr_code_message_layout;
      View qrCodeMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeMessageLayout == null) {
        break missingId;
      }
      LayoutPaymentTransactionQrCodeMessageBinding binding_qrCodeMessageLayout = LayoutPaymentTransactionQrCodeMessageBinding.bind(qrCodeMessageLayout);

      id = ResourceIds.payment_transaction_waiting_timer_layout;
      View waitingTimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitingTimerLayout == null) {
        break missingId;
      }
      LayoutPaymentTransactionTimerBinding binding_waitingTimerLayout = LayoutPaymentTransactionTimerBinding.bind(waitingTimerLayout);

      // The root is cast a second time for rootView, yielding the same object already held as
      // contentLayout.
      return new FragmentPaymentTransactionBinding((ConstraintLayout) rootView, actionBar,
          transactionLoading, contentLayout, messageFlipper, binding_messageLayout,
          binding_qrCodeMessageLayout, binding_waitingTimerLayout);
    }
    // id holds the id of the absent view, for example payment_transaction_message_flipper if the
    // flipper lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
