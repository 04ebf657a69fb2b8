/*
 * Binds the payment transaction timer layout: a ConstraintLayout root with a timer text switcher,
 * an action button and a timer text view. inflate creates the view from
 * LayoutIds.layoutPaymentTransactionTimer and hands it to bind. bind looks up switcher, button and
 * text in that order. It returns the binding only when all three exist, and otherwise throws a
 * NullPointerException naming the first id it could not find.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPaymentTransactionTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextSwitcher timerSwitcher;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatTextView timerText;

  private LayoutPaymentTransactionTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextSwitcher timerSwitcher, @NonNull MaterialButton actionButton,
      @NonNull AppCompatTextView timerText) {
    this.rootView = rootView;
    this.timerSwitcher = timerSwitcher;
    this.actionButton = actionButton;
    this.timerText = timerText;
  }

  @NonNull
  public static LayoutPaymentTransactionTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentTransactionTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root; with attachToParent
    // true, addView attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layoutPaymentTransactionTimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentTransactionTimerBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block; id then still holds the id that was
    // searched for, and the code below reports it by name.
    missingId: {
      id = ResourceIds.paymentTimerSwitcher;
      TextSwitcher timerSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (timerSwitcher == null) {
        break missingId;
      }

      id = ResourceIds.paymentTimerActionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.paymentTimerText;
      // The result is cast to AppCompatTextView, so a plain view of another class at this id
      // throws ClassCastException.
      AppCompatTextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; casting the root throws ClassCastException
      // unless it is a ConstraintLayout.
      return new LayoutPaymentTransactionTimerBinding((ConstraintLayout) rootView, timerSwitcher,
          actionButton, timerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
