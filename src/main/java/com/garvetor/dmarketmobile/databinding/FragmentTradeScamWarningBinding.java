/*
 * Holds the action bar and four nested bindings for the trade scam-warning fragment, one for each
 * included sub-layout. bind finds each include root by ID, passes it to that sub-layout's own
 * bind, and collects the results. The first missing view ends the block and is reported by
 * resource name. getRoot returns the ConstraintLayout root; although it carries no @Override, it
 * implements the ViewBinding method with a narrower return type.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTradeScamWarningBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ActionBarView actionBar;

  /**
   * Built from the include root found under tradeScamWarningScambotDeclinedView and wrapped in its
   * own binding type.
   */
  public final ViewTradeScamWarningScambotDeclinedTradeBinding scambotDeclinedView;

  public final ViewTradeScamWarningTradeDeclinedBinding tradeDeclinedView;

  public final ViewTradeScamWarningUserAcceptedScamTradeBinding userAcceptedScamView;

  public final ViewTradeScamWarningUserDeclinedTradeBinding userDeclinedView;

  private FragmentTradeScamWarningBinding(ConstraintLayout rootView, ActionBarView actionBar,
      ViewTradeScamWarningScambotDeclinedTradeBinding scambotDeclinedView,
      ViewTradeScamWarningTradeDeclinedBinding tradeDeclinedView,
      ViewTradeScamWarningUserAcceptedScamTradeBinding userAcceptedScamView,
      ViewTradeScamWarningUserDeclinedTradeBinding userDeclinedView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.scambotDeclinedView = scambotDeclinedView;
    this.tradeDeclinedView = tradeDeclinedView;
    this.userAcceptedScamView = userAcceptedScamView;
    this.userDeclinedView = userDeclinedView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTradeScamWarningBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params at inflation. attachToParent true then calls addView,
   * which needs a non-null parent.
   */
  public static FragmentTradeScamWarningBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragmentTradeScamWarning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTradeScamWarningBinding bind(View rootView) {
    // Holds the ID of the current lookup so that the error after the block names the missing view.
    // For example, if the action bar is found but the trade-declined include is not, the message
    // names tradeScamWarningTradeDeclinedView.
    int id;
    missingId: {
      id = ResourceIds.tradeScamWarningActionBar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.tradeScamWarningScambotDeclinedView;
      // Kept as a plain View, since it is only needed to build the nested binding on the next
      // line.
      View scambotDeclinedView = ViewBindings.findChildViewById(rootView, id);
      if (scambotDeclinedView == null) {
        break missingId;
      }
      // Built as soon as its include is found, before the remaining includes are checked. If a
      // later include is missing, the exception discards this binding.
      ViewTradeScamWarningScambotDeclinedTradeBinding binding_scambotDeclinedView = ViewTradeScamWarningScambotDeclinedTradeBinding.bind(scambotDeclinedView);

      id = ResourceIds.tradeScamWarningTradeDeclinedView;
      View tradeDeclinedView = ViewBindings.findChildViewById(rootView, id);
      if (tradeDeclinedView == null) {
        break missingId;
      }
      ViewTradeScamWarningTradeDeclinedBinding binding_tradeDeclinedView = ViewTradeScamWarningTradeDeclinedBinding.bind(tradeDeclinedView);

      id = ResourceIds.tradeScamWarningUserAcceptedScamView;
      View userAcceptedScamView = ViewBindings.findChildViewById(rootView, id);
      if (userAcceptedScamView == null) {
        break missingId;
      }
      ViewTradeScamWarningUserAcceptedScamTradeBinding binding_userAcceptedScamView = ViewTradeScamWarningUserAcceptedScamTradeBinding.bind(userAcceptedScamView);

      id = ResourceIds.tradeScamWarningUserDeclinedView;
      View userDeclinedView = ViewBindings.findChildViewById(rootView, id);
      if (userDeclinedView == null) {
        break missingId;
      }
      ViewTradeScamWarningUserDeclinedTradeBinding binding_userDeclinedView = ViewTradeScamWarningUserDeclinedTradeBinding.bind(userDeclinedView);

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all four includes were bound.
      return new FragmentTradeScamWarningBinding((ConstraintLayout) rootView, actionBar,
          binding_scambotDeclinedView, binding_tradeDeclinedView, binding_userAcceptedScamView,
          binding_userDeclinedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
