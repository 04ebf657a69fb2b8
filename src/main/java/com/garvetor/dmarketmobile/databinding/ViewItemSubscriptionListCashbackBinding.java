/*
 * Binds the cashback row of a subscription list: a ConstraintLayout root with a MaterialButton and
 * title and description texts. inflate creates the view tree and hands it to bind. bind finds each
 * child by id and throws a NullPointerException naming the first one missing. The root is exposed
 * twice, as container and through getRoot.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemSubscriptionListCashbackBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton button;

  public final ConstraintLayout container;

  public final AppCompatTextView descriptionText;

  public final AppCompatTextView titleText;

  private ViewItemSubscriptionListCashbackBinding(ConstraintLayout rootView,
      MaterialButton button, ConstraintLayout container, AppCompatTextView titleText,
      AppCompatTextView descriptionText) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  public static ViewItemSubscriptionListCashbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewItemSubscriptionListCashbackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it shape layout parameters without adding the
    // view. attachToParent true then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.viewItemSubscriptionListCashback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewItemSubscriptionListCashbackBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.subscriptionCashbackButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // container is the root itself, not a looked-up child, so it needs no null check. The cast
      // fails with ClassCastException if the root is not a ConstraintLayout, but only after the
      // button was found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Title is looked up before description, so if both are missing the title id is reported.
      id = ResourceIds.subscriptionCashbackTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subscriptionCashbackDescriptionText;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new ViewItemSubscriptionListCashbackBinding((ConstraintLayout) rootView, button,
          container, titleText, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
