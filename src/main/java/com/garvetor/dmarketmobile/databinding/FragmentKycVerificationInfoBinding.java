/*
 * Binds the verification info layout, a ConstraintLayout root, to typed fields for an icon, an
 * info text, a start button and a warning text. inflate builds the tree and passes the root to
 * bind. bind checks the four children in order and either returns the full holder or throws a
 * NullPointerException naming the first missing id.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentKycVerificationInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Filled from the descriptionText id, not from an id that matches the field name.
   */
  @NonNull
  public final TextView infoText;

  @NonNull
  public final Button kycStartButton;

  @NonNull
  public final AppCompatTextView kycWarning;

  private FragmentKycVerificationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView infoText, @NonNull Button kycStartButton,
      @NonNull AppCompatTextView kycWarning) {
    this.rootView = rootView;
    this.icon = icon;
    this.infoText = infoText;
    this.kycStartButton = kycStartButton;
    this.kycWarning = kycWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycVerificationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycVerificationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as this layout's own root. parent is only a source of layout
    // params.
    View root = inflater.inflate(LayoutIds.fragment_kyc_verification_info, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycVerificationInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ResourceIds.icon;
      // The lookup excludes the root and searches every descendant. Null means no view carries the
      // id.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.descriptionText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ResourceIds.kycStartButton;
      Button kycStartButton = ViewBindings.findChildViewById(rootView, id);
      if (kycStartButton == null) {
        break missingId;
      }

      id = ResourceIds.kycWarning;
      AppCompatTextView kycWarning = ViewBindings.findChildViewById(rootView, id);
      if (kycWarning == null) {
        break missingId;
      }

      // The root is cast after all lookups succeed. A root of another type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentKycVerificationInfoBinding((ConstraintLayout) rootView, icon, infoText,
          kycStartButton, kycWarning);
    }
    // id is the one set right before the failed check. For example, if the icon and the warning
    // are both missing, the icon's id is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
