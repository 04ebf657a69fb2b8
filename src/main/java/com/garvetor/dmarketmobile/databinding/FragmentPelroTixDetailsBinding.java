/*
 * Binds the views of the fragment_p2p_transaction_details layout, which has a FrameLayout root,
 * into one object of final fields. Both inflate overloads inflate that layout and then call bind,
 * which can also be used on a root that is already inflated. bind resolves seventeen children by
 * id, among them a TouchableMotionLayout, its card wrapper, two lists and an overlay card with its
 * buttons. It throws at the first absent one, so a returned binding always has every field set.
 * Field names and id names differ in places, so the link between an id and a field goes through
 * the local variable passed to the constructor.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.dmarketmobile.presentation.fragment.pelrotix.view.CurrentP2PMicrotransactionView;
import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.garvetor.dmarketmobile.presentation.view.motionlayout.HackyCardViewWrapper;
import com.garvetor.dmarketmobile.presentation.view.motionlayout.TouchableMotionLayout;
import com.garvetor.dmarketmobile.presentation.view.recyclerview.LockableRecyclerView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPelroTixDetailsBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout; exposed through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final HackyCardViewWrapper cardWrapper;

  @NonNull
  public final CurrentP2PMicrotransactionView currentMicrotransaction;

  @NonNull
  public final MaterialButton fullSecondaryButtonSecondaryButton;

  @NonNull
  public final MaterialButton fullSecondaryButtonTertiaryButton;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LockableRecyclerView lockableList;

  @NonNull
  public final TouchableMotionLayout motionLayout;

  @NonNull
  public final MaterialButton overlayDeclineButton;

  @NonNull
  public final CardView overlayCard;

  /**
   * Typed as a plain View, so bind checks only that a view with this id exists, with no class
   * check.
   */
  @NonNull
  public final View overlayDivider;

  @NonNull
  public final MaterialButton overlayReceiveButton;

  @NonNull
  public final View overlayView;

  @NonNull
  public final Barrier secondaryBarrier;

  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final RecyclerView transactionList;

  /**
   * Parameters are in the order bind passes them, not in field declaration order; for example,
   * overlayDeclineButton is fourth here but declared well below. Changing a view means editing
   * this signature and the positional call in bind together.
   */
  private FragmentPelroTixDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull CurrentP2PMicrotransactionView currentMicrotransaction,
      @NonNull Barrier barrier, @NonNull MaterialButton overlayDeclineButton,
      @NonNull MaterialButton fullSecondaryButtonSecondaryButton,
      @NonNull Barrier secondaryBarrier, @NonNull MaterialButton fullSecondaryButtonTertiaryButton,
      @NonNull CardView summaryCard, @NonNull MaterialButton overlayReceiveButton,
      @NonNull LoadingView loadingView, @NonNull View overlayView, @NonNull CardView overlayCard,
      @NonNull View overlayDivider, @NonNull HackyCardViewWrapper cardWrapper,
      @NonNull LockableRecyclerView lockableList, @NonNull RecyclerView transactionList,
      @NonNull TouchableMotionLayout motionLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.currentMicrotransaction = currentMicrotransaction;
    this.barrier = barrier;
    this.overlayDeclineButton = overlayDeclineButton;
    this.fullSecondaryButtonSecondaryButton = fullSecondaryButtonSecondaryButton;
    this.secondaryBarrier = secondaryBarrier;
    this.fullSecondaryButtonTertiaryButton = fullSecondaryButtonTertiaryButton;
    this.summaryCard = summaryCard;
    this.overlayReceiveButton = overlayReceiveButton;
    this.loadingView = loadingView;
    this.overlayView = overlayView;
    this.overlayCard = overlayCard;
    this.overlayDivider = overlayDivider;
    this.cardWrapper = cardWrapper;
    this.lockableList = lockableList;
    this.transactionList = transactionList;
    this.motionLayout = motionLayout;
  }

  @NonNull
  public static FragmentPelroTixDetailsBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout name does not match the class name; the ids bound below all carry the
    // p2p_transaction_details prefix of this layout.
    View root = inflater.inflate(LayoutIds.fragment_p2p_transaction_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPelroTixDetailsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by its resource name.
    int id;
    // Every null lookup breaks to the throw with id holding the failing id. If both the barrier
    // and the loading view are missing, the barrier is reported, since it is looked up first.
    missingId: {
      id = ResourceIds.p2p_transaction_details_action_bar;
      ActionBarView actionBar = ViewBindings.<ActionBarView>findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.p2p_transaction_details_current_microtransaction;
      // The generic lookup casts at this assignment, so a view with this id but a different class
      // throws ClassCastException rather than being treated as missing.
      CurrentP2PMicrotransactionView currentMicrotransaction = ViewBindings.<CurrentP2PMicrotransactionView>findChildViewById(rootView, id);
      if (currentMicrotransaction == null) {
        break missingId;
      }

      id = ResourceIds.p2p_transaction_details_barrier;
      Barrier barrier = ViewBindings.<Barrier>findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds.p2p_transaction_details_decline_button;
      // The id is the decline button, while the field is overlayDeclineButton; the same pattern
      // holds for the receive, secondary and tertiary buttons.
      MaterialButton overlayDeclineButton = ViewBindings.<MaterialButton>findChildViewById(rootView, id);
      if (overlayDeclineButton == null) {
        break missingId;
      }

      id = ResourceIds.p2p_transaction_details_secondary_button;
      MaterialButton fullSecondaryButtonSecondaryButton = ViewBindings.<MaterialButton>findChildViewById(rootView, id);
      if (fullSecondaryButtonSecondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.p2p_transaction_details_secondary_barrier;
      Barrier secondaryBarrier = ViewBindings.<Barrier>findChildViewById(rootView, id);
      if (secondaryBarrier == null) {
        break missingId;
      }

      id = ResourceIds.p2p_transaction_details_tertiary_button;
      MaterialButton fullSecondaryButtonTertiaryButton = ViewBindings.<MaterialButton>findChildViewById(rootView, id);
      if (fullSecondaryButtonTertiaryButton == null) {
        break missingId;
      }

      id = ResourceIds.p2p_transaction_details_summary_card;
      CardView summaryCard = ViewBindings.<CardView>findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = ResourceIds.p2p_transaction_details_receive_button;
      MaterialButton overlayReceiveButton = ViewBindings.<MaterialButton>findChildViewById(rootView, id);
      if (overlayReceiveButton == null) {
        break missingId;
      }

      id = ResourceIds.p2p_transaction_details_loading_view;
      LoadingView loadingView = ViewBindings.<LoadingView>findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.p2p_transaction_details_overlay;
      // Only its presence is checked, because it is bound as a plain View.
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = ResourceIds.p2p_transaction_details_overlay_card;
      CardView overlayCard = ViewBindings.<CardView>findChildViewById(rootView, id);
      if (overlayCard == null) {
        break missingId;
      }

      id = ResourceIds.p2p_transaction_details_overlay_divider;
      View overlayDivider = ViewBindings.findChildViewById(rootView, id);
      if (overlayDivider == null) {
        break missingId;
      }

      id = ResourceIds.p2p_transaction_details_card_wrapper;
      HackyCardViewWrapper cardWrapper = ViewBindings.<HackyCardViewWrapper>findChildViewById(rootView, id);
      if (cardWrapper == null) {
        break missingId;
      }

      id = ResourceIds.p2p_transaction_details_lockable_list;
      LockableRecyclerView lockableList = ViewBindings.<LockableRecyclerView>findChildViewById(rootView, id);
      if (lockableList == null) {
        break missingId;
      }

      id = ResourceIds.p2p_transaction_details_transaction_list;
      RecyclerView transactionList = ViewBindings.<RecyclerView>findChildViewById(rootView, id);
      if (transactionList == null) {
        break missingId;
      }

      id = ResourceIds.p2p_transaction_details_motion_layout;
      // Looked up last of all. The motion layout and the views it moves are each found by a search
      // from the root, not from one another.
      TouchableMotionLayout motionLayout = ViewBindings.<TouchableMotionLayout>findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all lookups
      // succeeded. Each argument's position must match the constructor signature.
      return new FragmentPelroTixDetailsBinding((FrameLayout) rootView, actionBar,
          currentMicrotransaction, barrier, overlayDeclineButton, fullSecondaryButtonSecondaryButton,
          secondaryBarrier, fullSecondaryButtonTertiaryButton, summaryCard, overlayReceiveButton,
          loadingView, overlayView, overlayCard, overlayDivider, cardWrapper, lockableList,
          transactionList, motionLayout);
    }
    // Only reached by a break; getResourceName gives the full package:type/entry name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentPelroTixDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @Override
  public FrameLayout getRoot() {
    // Narrows the interface return type to FrameLayout for callers.
    return rootView;
  }
}
