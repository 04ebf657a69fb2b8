/*
 * Binds the fragment_withdraw_trade_url layout, with a LinearLayout root, to its action bar and a
 * FragmentContainerView. The inflate overloads inflate the layout and pass it to bind. bind finds
 * both children by id and throws a NullPointerException naming the first one it cannot find.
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
import androidx.fragment.app.FragmentContainerView;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWithdrawTradeUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private FragmentWithdrawTradeUrlBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.fragmentContainerView = fragmentContainerView;
  }

  @NonNull
  public static FragmentWithdrawTradeUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawTradeUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches; the manual addView runs only when asked,
    // and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_withdraw_trade_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawTradeUrlBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // actionBar is checked before fragmentContainerView, so if both are missing the error names
    // the action bar's id.
    missingId: {
      id = ResourceIds.withdrawTradeUrlActionBar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.fragmentContainerView;
      FragmentContainerView fragmentContainerView =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new FragmentWithdrawTradeUrlBinding((LinearLayout) rootView, actionBar,
          fragmentContainerView);
    }
    // The failing id is named in package:type/entry form through getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
