/*
 * Gives typed access to the currency dialog's list and action bar under a LinearLayout root. bind
 * checks the list first and the action bar second, so when both are missing the error names the
 * list; every inflate call ends in bind.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

/** View binding for the dialog_currency layout. */
public final class DialogCurrencyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is not looked up by id, only cast from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCurrencies;

  @NonNull
  public final ActionBarView currencyActionBar;

  private DialogCurrencyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCurrencies,
      @NonNull ActionBarView currencyActionBar) {
    this.rootView = rootView;
    this.rvCurrencies = rvCurrencies;
    this.currencyActionBar = currencyActionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked, happens through addView
    // below.
    View root = inflater.inflate(LayoutIds.dialog_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCurrencyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.rvCurrencies;
      RecyclerView rvCurrencies = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrencies == null) {
        break missingId;
      }

      id = ResourceIds.currencyActionBar;
      ActionBarView currencyActionBar = ViewBindings.findChildViewById(rootView, id);
      // A view with this id that is not an ActionBarView makes this assignment throw
      // ClassCastException.
      if (currencyActionBar == null) {
        break missingId;
      }

      return new DialogCurrencyBinding((LinearLayout) rootView, rvCurrencies, currencyActionBar);
    }
    // id still holds the value of the lookup that failed, which getResourceName reports by its
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
