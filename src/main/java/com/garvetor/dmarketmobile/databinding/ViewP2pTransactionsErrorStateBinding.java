/*
 * Binds the P2P transactions error-state layout to typed fields. `inflate` builds the view tree
 * and hands its root to `bind`. `bind` finds the action button, message text and title text by id
 * and stores them with the root in an immutable holder. The `container` field is the root itself
 * cast to ConstraintLayout, not a separate child. If any required child is missing, binding stops
 * with a NullPointerException that names the resource, so callers get either a complete binding or
 * none.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewP2pTransactionsErrorStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView titleText;

  private ViewP2pTransactionsErrorStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull AppCompatTextView messageText,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.messageText = messageText;
    this.titleText = titleText;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewP2pTransactionsErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent to derive layout parameters from; whoever adds the
    // root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewP2pTransactionsErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` with attachToRoot false lets the inflater size layout parameters for
    // `parent` without adding the view. When `attachToParent` is true, `parent` must be non-null
    // because `addView` is called on it.
    View root = inflater.inflate(LayoutIds.view_p2p_transactions_error_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewP2pTransactionsErrorStateBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and lands on the throw, with `id` still
    // holding the lookup that failed. Lookup order therefore decides which id is reported: if both
    // message and title are missing, the error names p2pTransactionsErrorMessage.
    missingId: {
      id = ResourceIds.p2pTransactionsErrorButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.p2pTransactionsErrorMessage;
      AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.p2pTransactionsErrorTitle;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting the root a second time makes `container` and `rootView` the same object; a root of
      // another type fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ViewP2pTransactionsErrorStateBinding((ConstraintLayout) rootView, actionButton,
          messageText, titleText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
