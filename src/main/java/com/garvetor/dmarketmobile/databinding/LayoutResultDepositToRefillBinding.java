/*
 * Binds the deposit-to-refill result layout, exposing its LinearLayout root and a single
 * AppCompatImageView icon. inflate builds the view from LayoutIds.layoutResultDepositToRefill and
 * passes it to bind. bind finds the icon by id and throws a NullPointerException with the resource
 * name when the icon is absent.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutResultDepositToRefillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  private LayoutResultDepositToRefillBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
  }

  @NonNull
  public static LayoutResultDepositToRefillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultDepositToRefillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root is returned for bind; a true attachToParent then
    // adds it to parent, which must not be null.
    View root = inflater.inflate(LayoutIds.layoutResultDepositToRefill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultDepositToRefillBinding bind(@NonNull View rootView) {
    int id = ResourceIds.resultDepositIconImage;
    // The lookup searches the views under the root; a missing id yields null, and a view of
    // another class at the id throws ClassCastException on this assignment.
    AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
    if (iconImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException unless the root is a LinearLayout.
    return new LayoutResultDepositToRefillBinding((LinearLayout) rootView, iconImage);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
