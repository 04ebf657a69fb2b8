/*
 * Binds the payment-card list screen: an action bar, a list with its title, an empty-state layout
 * bound through its own binding class, and a loading view, message, image, button and layout
 * barrier. inflate builds LayoutIds.payment_card_list, and bind resolves the ten children in a
 * fixed order. It stops at the first absent child and throws with that child's resource name. The
 * emptyView field holds a nested binding rather than a View, so its inner views are reached
 * through that object.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentCardListBinding implements ViewBinding {
  public final ActionBarView actionBar;

  /**
   * A constraint helper that positions other views; it is looked up like any child, so bind fails
   * if the layout lacks it.
   */
  public final Barrier barrier;

  public final MaterialButton button;

  /**
   * A ConstraintLayout found by its own id and distinct from rootView, which has the same type.
   */
  public final ConstraintLayout container;

  public final ViewPaymentCardListEmptyBinding emptyView;

  public final AppCompatImageView imageView;

  public final LoadingView loadingView;

  public final TextView messageView;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  private final ConstraintLayout rootView;

  /**
   * Several parameters share types: titleView and messageView are TextViews, and container and
   * rootView are ConstraintLayouts. The compiler will not catch an argument passed in the wrong
   * slot.
   */
  private FragmentPaymentCardListBinding(ConstraintLayout rootView,
      ActionBarView actionBar, MaterialButton button,
      AppCompatImageView imageView, ConstraintLayout container,
      TextView titleView, RecyclerView recyclerView,
      ViewPaymentCardListEmptyBinding emptyView, Barrier barrier,
      LoadingView loadingView, TextView messageView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.button = button;
    this.imageView = imageView;
    this.container = container;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.barrier = barrier;
    this.loadingView = loadingView;
    this.messageView = messageView;
  }

  public static FragmentPaymentCardListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPaymentCardListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater only borrows layout params from parent.
    // The manual addView follows and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(LayoutIds.payment_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPaymentCardListBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it still holds the id
    // that failed. For example, a layout lacking the barrier leaves id set to
    // paymentCardListBarrier after the seven earlier lookups succeeded.
    missingId: {
      id = ResourceIds.paymentCardListActionBar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardListButton;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardListImageView;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardListContainer;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardListTitleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardListRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardListEmptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The empty-state child is bound before the barrier lookup, so a view missing inside it
      // throws from the nested bind first.
      ViewPaymentCardListEmptyBinding binding_emptyView = ViewPaymentCardListEmptyBinding.bind(emptyView);

      id = ResourceIds.paymentCardListBarrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardListLoadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardListMessageView;
      TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      return new FragmentPaymentCardListBinding((ConstraintLayout) rootView, actionBar, button,
          imageView, container, titleView, recyclerView, binding_emptyView, barrier, loadingView,
          messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
