/*
 * Binds the view_trade_scam_warning_user_declined_trade layout: a ConstraintLayout root plus a
 * check box and two buttons found by resource ID. inflate always inflates detached and may add the
 * root to the parent, then calls bind. bind either finds all three children and builds the
 * binding, or throws naming the first one it could not find.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/** View binding for the view_trade_scam_warning_user_declined_trade layout. */
public final class ViewTradeScamWarningUserDeclinedTradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox reportedCheckBox;

  @NonNull
  public final MaterialButton reportButton;

  @NonNull
  public final MaterialButton dismissButton;

  /**
   * Private, so bind is the only caller, and only after every lookup succeeded. The public view
   * fields are therefore never null.
   */
  private ViewTradeScamWarningUserDeclinedTradeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCheckBox reportedCheckBox, @NonNull MaterialButton reportButton, @NonNull MaterialButton dismissButton) {
    this.rootView = rootView;
    this.reportedCheckBox = reportedCheckBox;
    this.reportButton = reportButton;
    this.dismissButton = dismissButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTradeScamWarningUserDeclinedTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTradeScamWarningUserDeclinedTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; attaching with attachToParent true needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(LayoutIds.view_trade_scam_warning_user_declined_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTradeScamWarningUserDeclinedTradeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // absent.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the return. For example, if
    // the check box and report button are found but the dismiss button is not, id is
    // userDeclinedDismissButton when the error is built.
    missingId: {
      id = ResourceIds.userDeclinedReportedCheckBox;
      // findChildViewById searches under the root and returns null when no view carries this ID.
      MaterialCheckBox reportedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (reportedCheckBox == null) {
        break missingId;
      }

      id = ResourceIds.userDeclinedReportButton;
      MaterialButton reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = ResourceIds.userDeclinedDismissButton;
      MaterialButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewTradeScamWarningUserDeclinedTradeBinding((ConstraintLayout) rootView, reportedCheckBox, reportButton, dismissButton);
    }
    // Turns the numeric ID into its full resource name so the exception reads clearly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
