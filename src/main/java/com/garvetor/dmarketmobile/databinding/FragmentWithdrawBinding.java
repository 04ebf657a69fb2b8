/*
 * Binds the fragment_withdraw layout, whose root is a LinearLayout, to its action bar, two
 * ConstraintLayouts, divider, submit button, status text and recycler view. inflate inflates the
 * layout, adds it to a parent if asked, and passes it to bind. bind resolves each child by id in a
 * fixed order and either returns a binding holding all of them or throws a NullPointerException
 * naming the first id it could not find. The references are final and set once, so a binding stays
 * tied to the view tree it was built from.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Held as a plain View, so whatever view type carries this id is accepted without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Not found by id: bind fills it with the root itself, so this field and getRoot() refer to the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatTextView twStatusText;

  @NonNull
  public final ConstraintLayout withdrawLayout;

  private FragmentWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull ConstraintLayout bottomLayout,
      @NonNull View divider, @NonNull LinearLayout llContentLayout,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton submitButton,
      @NonNull AppCompatTextView twStatusText, @NonNull ConstraintLayout withdrawLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomLayout = bottomLayout;
    this.divider = divider;
    this.llContentLayout = llContentLayout;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
    this.twStatusText = twStatusText;
    this.withdrawLayout = withdrawLayout;
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only supplies layout parameters. With
    // attachToParent true the parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.fragment_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported and differs from field order: withdrawLayout is
    // checked before submitButton. For example, if both divider and submitButton are missing, the
    // message names divider, because it is checked first.
    missingId: {
      id = ResourceIds.withdrawActionBar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.bottomLayout;
      ConstraintLayout bottomLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.withdrawLayout;
      ConstraintLayout withdrawLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (withdrawLayout == null) {
        break missingId;
      }

      id = ResourceIds.submitButton;
      MaterialButton submitButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.tw_status_text;
      AppCompatTextView twStatusText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (twStatusText == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken straight from rootView with a cast, not by an id lookup, so a non-LinearLayout root
      // throws ClassCastException here.
      LinearLayout llContentLayout = (LinearLayout) rootView;

      return new FragmentWithdrawBinding((LinearLayout) rootView, actionBar, bottomLayout, divider,
          llContentLayout, recyclerView, submitButton, twStatusText, withdrawLayout);
    }
    // getResourceName gives the full package:type/entry form of the last id tried, which is the
    // one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
