/*
 * Binds the fragment_withdraw_result layout's root ConstraintLayout to its action bar, action
 * button, icon image and message text. The inflate overloads inflate the layout and pass it to
 * bind, which checks the four children by id one after another. If one is missing, bind throws a
 * NullPointerException naming it. Otherwise the views go into final fields through the private
 * constructor.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWithdrawResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView textMessage;

  /**
   * Reached only from bind after every lookup has succeeded, so none of the fields is null.
   */
  private FragmentWithdrawResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull MaterialButton actionButton,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView textMessage) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.textMessage = textMessage;
  }

  @NonNull
  public static FragmentWithdrawResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachToParent true with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(LayoutIds.fragment_withdraw_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Order is actionBar, actionButton, iconImage, then text_message; the first absent id is the
    // one reported, so with iconImage and text_message both missing the message names iconImage.
    missingId: {
      id = ResourceIds.withdrawResultActionBar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.actionButton;
      MaterialButton actionButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.iconImage;
      AppCompatImageView iconImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.text_message;
      AppCompatTextView textMessage =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // lookups have passed.
      return new FragmentWithdrawResultBinding((ConstraintLayout) rootView, actionBar, actionButton,
          iconImage, textMessage);
    }
    // getResourceName converts the last id tried into its readable package:type/entry name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
