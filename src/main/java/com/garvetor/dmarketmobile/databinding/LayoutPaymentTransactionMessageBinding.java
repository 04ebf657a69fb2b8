/*
 * Binds the payment transaction message layout: a ConstraintLayout root holding an action button,
 * an icon image and a text switcher for the message. inflate builds it from
 * LayoutIds.layoutPaymentTransactionMessage and hands it to bind. bind searches for the three
 * children in a fixed order and returns a binding only if each is present. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first missing id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPaymentTransactionMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextSwitcher messageSwitcher;

  private LayoutPaymentTransactionMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull AppCompatImageView iconImage,
      @NonNull TextSwitcher messageSwitcher) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.messageSwitcher = messageSwitcher;
  }

  @NonNull
  public static LayoutPaymentTransactionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentTransactionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root that bind expects; a true
    // attachToParent later calls addView and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layoutPaymentTransactionMessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentTransactionMessageBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup came back null; id then holds that lookup's id,
    // which the code after the block reports.
    missingId: {
      id = ResourceIds.paymentTransactionActionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.paymentTransactionIconImage;
      // The lookup result is cast to AppCompatImageView, so a view of an unrelated class at this
      // id throws ClassCastException rather than being treated as missing.
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.paymentTransactionMessageSwitcher;
      TextSwitcher messageSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (messageSwitcher == null) {
        break missingId;
      }

      // All three children were found; the root cast throws ClassCastException unless the root is
      // a ConstraintLayout.
      return new LayoutPaymentTransactionMessageBinding((ConstraintLayout) rootView, actionButton,
          iconImage, messageSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
