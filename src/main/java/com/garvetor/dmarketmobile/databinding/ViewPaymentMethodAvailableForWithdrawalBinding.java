/*
 * Binds a layout whose entire tree is one AppCompatTextView. Because there are no children to look
 * up, `bind` performs no id search and only casts the root. The returned holder exposes that same
 * view twice, as the root and as `valueText`.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ViewPaymentMethodAvailableForWithdrawalBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView valueText;

  private ViewPaymentMethodAvailableForWithdrawalBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentMethodAvailableForWithdrawalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentMethodAvailableForWithdrawalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With `attachToParent` true, `parent` must be non-null because the inflated text view is
    // added to it by hand.
    View root = inflater.inflate(LayoutIds.view_payment_method_available_for_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentMethodAvailableForWithdrawalBinding bind(@NonNull View rootView) {
    // This explicit check turns a null argument into a NullPointerException with the message
    // "rootView" before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // `valueText` is the root itself. Setting text through it changes the root view, and a root
    // that is not an AppCompatTextView fails here with ClassCastException.
    AppCompatTextView tvValue = (AppCompatTextView) rootView;
    return new ViewPaymentMethodAvailableForWithdrawalBinding((AppCompatTextView) rootView, tvValue);
  }
}
