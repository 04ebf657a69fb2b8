/*
 * Holds typed references to the accept panel's three buttons (accept, decline and manage) under a
 * LinearLayout root. bind finds each button by id in that order. It throws a NullPointerException
 * that names the first id it cannot find.
 */
package com.garvetor.dmarketmobile.privacy.consent.impl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garvetor.dmarketmobile.R;

/** View binding for the layout_privacy_consent_accept layout. */
public final class LayoutPrivacyConsentAcceptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final Button manageButton;

  private LayoutPrivacyConsentAcceptBinding(@NonNull LinearLayout rootView, @NonNull Button acceptButton,
      @NonNull Button declineButton, @NonNull Button manageButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.manageButton = manageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyConsentAcceptBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to the view that was missing, so the message names the
    // id that failed.
    missingId: {
      id = R.id.accept_button;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.decline_button;
      Button declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.manage_button;
      Button manageButton = ViewBindings.findChildViewById(rootView, id);
      if (manageButton == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so the included panel's root must be that type.
      return new LayoutPrivacyConsentAcceptBinding((LinearLayout) rootView, acceptButton, declineButton,
          manageButton);
    }
    // getResourceName gives the full package:type/entry name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
