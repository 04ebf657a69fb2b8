/*
 * Binds a layout of many sections: an action bar, header, balance, amount, method, fee and footer,
 * plus a list, a submit button and ConstraintLayout helpers such as a Barrier and a Guideline.
 * inflate builds the tree and calls bind, which looks up twenty-eight children by id in a fixed
 * order. bind casts the root itself as footerLayout and passes that same object to the private
 * constructor both as the root and as footerLayout. The result holds only final references, and
 * the first missing id aborts binding with a NullPointerException that names it.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentUsdActionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ActionBarView actionBar;

  /**
   * Barrier and Guideline are ConstraintLayout helper views; they are bound like visible views, so
   * their ids must also be present or binding fails.
   */
  public final Barrier amountBarrier;

  public final AppCompatImageView amountIcon;

  public final TextView amountValue;

  public final AppCompatTextView amountTitle;

  /**
   * Typed as plain View because its lookup has no cast, so a view of any class under this id is
   * accepted; headerDivider works the same way.
   */
  public final View balanceDivider;

  public final AppCompatImageView balanceIcon;

  public final TextView balanceValue;

  public final AppCompatTextView balanceTitle;

  public final ConstraintLayout feeLayout;

  public final AppCompatImageView feeIcon;

  public final AppCompatTextView feeTitle;

  public final Guideline guideline;

  public final View headerDivider;

  public final AppCompatImageView headerIcon;

  public final ConstraintLayout headerLayout;

  public final AppCompatTextView headerTitle;

  /**
   * Not looked up: bind fills it with the root view itself.
   */
  public final ConstraintLayout footerLayout;

  /**
   * Unlike footerLayout, this is a separate child found by its own id.
   */
  public final ConstraintLayout footerLayoutExtra;

  public final AppCompatImageView footerIcon;

  public final TextView footerText;

  public final AppCompatTextView footerTitle;

  /**
   * LoadingView and ActionBarView are project classes whose lookups are cast like the platform
   * ones, so a different class under those ids throws ClassCastException during bind.
   */
  public final LoadingView loadingView;

  public final ConstraintLayout methodLayout;

  public final MaterialButton methodButton;

  public final AppCompatImageView methodIcon;

  public final AppCompatTextView methodTitle;

  /**
   * Only found here; this class sets no adapter or layout manager on it.
   */
  public final RecyclerView itemsRecycler;

  public final MaterialButton submitButton;

  /**
   * Thirty parameters, ordered as bind looks them up, with footerLayout placed where the root is
   * cast. Many share a type (AppCompatImageView, AppCompatTextView, ConstraintLayout,
   * MaterialButton, TextView, View), so a misplaced argument compiles and binds a field to the
   * wrong view.
   */
  private FragmentUsdActionBinding(ConstraintLayout rootView,
      ActionBarView actionBar, ConstraintLayout headerLayout,
      AppCompatImageView headerIcon, AppCompatTextView headerTitle,
      View headerDivider, AppCompatImageView balanceIcon,
      AppCompatTextView balanceTitle, TextView balanceValue,
      View balanceDivider, AppCompatImageView amountIcon,
      AppCompatTextView amountTitle, TextView amountValue,
      Barrier amountBarrier, LoadingView loadingView,
      AppCompatImageView methodIcon, ConstraintLayout methodLayout,
      AppCompatTextView methodTitle, MaterialButton methodButton,
      AppCompatImageView feeIcon, ConstraintLayout feeLayout,
      AppCompatTextView feeTitle, MaterialButton submitButton,
      RecyclerView itemsRecycler, ConstraintLayout footerLayout,
      AppCompatTextView footerTitle, AppCompatImageView footerIcon,
      ConstraintLayout footerLayoutExtra, TextView footerText,
      Guideline guideline) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.amountBarrier = amountBarrier;
    this.amountIcon = amountIcon;
    this.amountValue = amountValue;
    this.amountTitle = amountTitle;
    this.balanceDivider = balanceDivider;
    this.balanceIcon = balanceIcon;
    this.balanceValue = balanceValue;
    this.balanceTitle = balanceTitle;
    this.feeLayout = feeLayout;
    this.feeIcon = feeIcon;
    this.feeTitle = feeTitle;
    this.guideline = guideline;
    this.headerDivider = headerDivider;
    this.headerIcon = headerIcon;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.footerLayout = footerLayout;
    this.footerLayoutExtra = footerLayoutExtra;
    this.footerIcon = footerIcon;
    this.footerText = footerText;
    this.footerTitle = footerTitle;
    this.loadingView = loadingView;
    this.methodLayout = methodLayout;
    this.methodButton = methodButton;
    this.methodIcon = methodIcon;
    this.methodTitle = methodTitle;
    this.itemsRecycler = itemsRecycler;
    this.submitButton = submitButton;
  }

  /**
   * With no parent, the root's container-dependent layout attributes produce no layout parameters.
   */
  public static FragmentUsdActionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentUsdActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does when asked, while a non-null parent
    // still supplies layout parameters. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.fragmentUsdAction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view as well; it relies only on the ids found under rootView and
   * on rootView being a ConstraintLayout.
   */
  public static FragmentUsdActionBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Twenty-eight lookups run in sequence; the first null breaks out with id naming that view and
    // skips all later ones, so a layout missing several views reports only the earliest in this
    // order.
    missingId: {
      id = ResourceIds.usdActionActionBar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.usdActionHeaderLayout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.usdActionHeaderIcon;
      AppCompatImageView headerIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = ResourceIds.usdActionHeaderTitle;
      AppCompatTextView headerTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = ResourceIds.usdActionHeaderDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = ResourceIds.usdActionBalanceIcon;
      AppCompatImageView balanceIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (balanceIcon == null) {
        break missingId;
      }

      id = ResourceIds.usdActionBalanceTitle;
      AppCompatTextView balanceTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = ResourceIds.usdActionBalanceValue;
      TextView balanceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = ResourceIds.usdActionBalanceDivider;
      View balanceDivider = ViewBindings.findChildViewById(rootView, id);
      if (balanceDivider == null) {
        break missingId;
      }

      id = ResourceIds.usdActionAmountIcon;
      AppCompatImageView amountIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (amountIcon == null) {
        break missingId;
      }

      id = ResourceIds.usdActionAmountTitle;
      AppCompatTextView amountTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = ResourceIds.usdActionAmountValue;
      TextView amountValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      id = ResourceIds.usdActionAmountBarrier;
      Barrier amountBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (amountBarrier == null) {
        break missingId;
      }

      id = ResourceIds.usdActionLoadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.usdActionMethodIcon;
      AppCompatImageView methodIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (methodIcon == null) {
        break missingId;
      }

      id = ResourceIds.usdActionMethodLayout;
      ConstraintLayout methodLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (methodLayout == null) {
        break missingId;
      }

      id = ResourceIds.usdActionMethodTitle;
      AppCompatTextView methodTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (methodTitle == null) {
        break missingId;
      }

      id = ResourceIds.usdActionMethodButton;
      MaterialButton methodButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (methodButton == null) {
        break missingId;
      }

      id = ResourceIds.usdActionFeeIcon;
      AppCompatImageView feeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (feeIcon == null) {
        break missingId;
      }

      id = ResourceIds.usdActionFeeLayout;
      ConstraintLayout feeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (feeLayout == null) {
        break missingId;
      }

      id = ResourceIds.usdActionFeeTitle;
      AppCompatTextView feeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (feeTitle == null) {
        break missingId;
      }

      id = ResourceIds.usdActionSubmitButton;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.usdActionItemsRecycler;
      RecyclerView itemsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemsRecycler == null) {
        break missingId;
      }

      // footerLayout is the root cast to ConstraintLayout rather than a found child. A root of
      // another class throws ClassCastException here, after twenty-three lookups pass and before
      // the last five run.
      ConstraintLayout footerLayout = (ConstraintLayout) rootView;

      id = ResourceIds.usdActionFooterTitle;
      AppCompatTextView footerTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = ResourceIds.usdActionFooterIcon;
      AppCompatImageView footerIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = ResourceIds.usdActionFooterLayoutExtra;
      ConstraintLayout footerLayoutExtra = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayoutExtra == null) {
        break missingId;
      }

      id = ResourceIds.usdActionFooterText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Guideline is the last lookup; reaching the return means every id was found.
      id = ResourceIds.usdActionGuideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The first argument (rootView) and the twenty-fifth (footerLayout) are the same object, so
      // getRoot() and the footerLayout field always refer to one view.
      return new FragmentUsdActionBinding(footerLayout, actionBar, headerLayout,
          headerIcon, headerTitle, headerDivider, balanceIcon, balanceTitle, balanceValue,
          balanceDivider, amountIcon, amountTitle, amountValue, amountBarrier, loadingView,
          methodIcon, methodLayout, methodTitle, methodButton, feeIcon, feeLayout, feeTitle,
          submitButton, itemsRecycler, footerLayout, footerTitle, footerIcon, footerLayoutExtra,
          footerText, guideline);
    }
    // Example: in a layout lacking usdActionFeeTitle, the lookups through feeLayout pass and id is
    // left at usdActionFeeTitle. The message is the fixed prefix followed by that id's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
