/*
 * Gives typed access to the views of the view_item_withdraw layout, whose root is a
 * ConstraintLayout. The inflate overloads feed the inflated root into bind, which finds twenty
 * child views by id. Twelve are looked up one at a time, then four text views and three buttons
 * through id arrays and loops, then a loading frame. Ids for the last eight come from R.id, while
 * the others come from ResourceIds. The private constructor unpacks the two arrays into named
 * fields by index, so the order of ids in bind and the indexes in the constructor must stay in
 * step.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;
import com.garvetor.dmarketmobile.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.StatefulRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemWithdrawBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it typed as ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton withdrawButton;

  public final View divider;

  public final AppCompatTextView title;

  public final MaterialButton cancelButton;

  public final AppCompatTextView subtitle;

  public final LinearLayout container;

  public final SpinKitView progress;

  public final AppCompatTextView amount;

  public final StatefulRecyclerView list;

  public final AppCompatTextView emptyText;

  public final AppCompatTextView footerText;

  public final MaterialButton confirmButton;

  /**
   * These eight fields are filled from the two arrays and the loading layout gathered at the end
   * of bind, not from one-by-one lookups.
   */
  public final AppCompatTextView withdrawElementTitleTextView;
  public final MaterialButton withdrawElementCreateTradeButton;
  public final MaterialButton withdrawElementAcceptTradeButton;
  public final AppCompatTextView withdrawElementTimerTextView;
  public final AppCompatTextView withdrawElementErrorTextView;
  public final MaterialButton withdrawElementTryAgainButton;
  public final AppCompatTextView withdrawElementCompletionTextView;
  public final FrameLayout withdrawElementLoadingLayout;

  /**
   * texts must hold at least four entries and buttons at least three; shorter arrays throw
   * ArrayIndexOutOfBoundsException in the assignments below.
   */
  private ViewItemWithdrawBinding(ConstraintLayout rootView,
      MaterialButton withdrawButton, View divider,
      AppCompatTextView title, MaterialButton cancelButton,
      AppCompatTextView subtitle, LinearLayout container,
      SpinKitView progress, AppCompatTextView amount,
      StatefulRecyclerView list, AppCompatTextView emptyText,
      AppCompatTextView footerText, MaterialButton confirmButton, AppCompatTextView[] texts,
      MaterialButton[] buttons, FrameLayout withdrawElementLoadingLayout) {
    this.rootView = rootView;
    this.withdrawButton = withdrawButton;
    this.divider = divider;
    this.title = title;
    this.cancelButton = cancelButton;
    this.subtitle = subtitle;
    this.container = container;
    this.progress = progress;
    this.amount = amount;
    this.list = list;
    this.emptyText = emptyText;
    this.footerText = footerText;
    this.confirmButton = confirmButton;
    // Index order matches textIds in bind: title, timer, error, completion. Reordering the ids
    // there without changing these indexes would put views in the wrong fields.
    this.withdrawElementTitleTextView = texts[0];
    this.withdrawElementTimerTextView = texts[1];
    this.withdrawElementErrorTextView = texts[2];
    this.withdrawElementCompletionTextView = texts[3];
    // Index order matches buttonIds in bind: create trade, accept trade, try again.
    this.withdrawElementCreateTradeButton = buttons[0];
    this.withdrawElementAcceptTradeButton = buttons[1];
    this.withdrawElementTryAgainButton = buttons[2];
    this.withdrawElementLoadingLayout = withdrawElementLoadingLayout;
  }

  public static ViewItemWithdrawBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it;
   * otherwise parent only supplies layout params.
   */
  public static ViewItemWithdrawBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(LayoutIds.view_item_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent view, so only the first missing id
   * is ever reported.
   */
  public static ViewItemWithdrawBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break from anywhere inside, including from within the two loops, jumps straight to the
    // throw below with id naming the failed lookup.
    missingId: {
      id = ResourceIds.withdraw_button;
      MaterialButton withdrawButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      id = ResourceIds.withdraw_divider;
      // divider is kept as a plain View with no cast, so a view of any class with this id is
      // accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.withdraw_title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.withdraw_cancel_button;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ResourceIds.withdraw_subtitle;
      AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.withdraw_container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.withdraw_progress;
      SpinKitView progress = (SpinKitView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ResourceIds.withdraw_amount;
      AppCompatTextView amount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = ResourceIds.withdrawElementItemsRecyclerView;
      // The cast requires the view with this id to be a StatefulRecyclerView or a subclass of it.
      StatefulRecyclerView list = (StatefulRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.withdraw_empty_text;
      AppCompatTextView emptyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ResourceIds.withdraw_footer_text;
      AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.withdraw_confirm_button;
      MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The array order fixes which field each found view lands in through the constructor's
      // indexes.
      int[] textIds = {R.id.withdrawElementTitleTextView, R.id.withdrawElementTimerTextView,
          R.id.withdrawElementErrorTextView, R.id.withdrawElementCompletionTextView};
      AppCompatTextView[] texts = new AppCompatTextView[textIds.length];
      for (int i = 0; i < textIds.length; i++) {
        // id is updated before each lookup. For example, a missing error text view at i = 2 breaks
        // out with id equal to withdrawElementErrorTextView.
        id = textIds[i];
        texts[i] = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (texts[i] == null) {
          // A labeled break exits both the for loop and the block, skipping all remaining lookups.
          break missingId;
        }
      }
      int[] buttonIds = {R.id.withdrawElementCreateTradeButton, R.id.withdrawElementAcceptTradeButton,
          R.id.withdrawElementTryAgainButton};
      MaterialButton[] buttons = new MaterialButton[buttonIds.length];
      for (int i = 0; i < buttonIds.length; i++) {
        // Same pattern for buttons: a missing try again button at i = 2 reports that id.
        id = buttonIds[i];
        buttons[i] = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (buttons[i] == null) {
          break missingId;
        }
      }
      // Looked up after both loops, so it is checked only when all seven array views were found.
      id = R.id.withdrawElementLoadingLayout;
      FrameLayout withdrawElementLoadingLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (withdrawElementLoadingLayout == null) {
        break missingId;
      }

      // Only reached with all twenty views found; the arrays are passed as built and unpacked by
      // the constructor.
      return new ViewItemWithdrawBinding((ConstraintLayout) rootView, withdrawButton, divider,
          title, cancelButton, subtitle, container, progress, amount, list, emptyText, footerText,
          confirmButton, texts, buttons, withdrawElementLoadingLayout);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Covariant override, so callers get a ConstraintLayout directly.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
