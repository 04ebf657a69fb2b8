/*
 * Holds typed references for the privacy consent screen: a LinearLayout root, a content
 * FrameLayout and two included panels, each with its own binding. bind looks up each required
 * child by id and binds the included panels through their own bind methods. It throws with the
 * name of the first id it cannot find.
 */
package com.garvetor.dmarketmobile.privacy.consent.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garvetor.dmarketmobile.R;

/** View binding for the fragment_privacy_consent layout. */
public final class FragmentPrivacyConsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutPrivacyConsentAcceptBinding acceptPrivacy;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LayoutPrivacyConsentManageBinding managePrivacy;

  private FragmentPrivacyConsentBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPrivacyConsentAcceptBinding acceptPrivacy, @NonNull FrameLayout contentLayout,
      @NonNull LayoutPrivacyConsentManageBinding managePrivacy) {
    this.rootView = rootView;
    this.acceptPrivacy = acceptPrivacy;
    this.contentLayout = contentLayout;
    this.managePrivacy = managePrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyConsentBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this labelled block with id still set, and the
    // code after the block builds the error from it.
    missingId: {
      id = R.id.accept_privacy;
      View acceptPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (acceptPrivacy == null) {
        break missingId;
      }
      // This can throw on its own if a button inside the accept panel is missing, before
      // content_layout is checked.
      LayoutPrivacyConsentAcceptBinding binding_acceptPrivacy = LayoutPrivacyConsentAcceptBinding.bind(acceptPrivacy);

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.manage_privacy;
      View managePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (managePrivacy == null) {
        break missingId;
      }
      LayoutPrivacyConsentManageBinding binding_managePrivacy = LayoutPrivacyConsentManageBinding.bind(managePrivacy);

      // The cast assumes the root is the layout's LinearLayout.
      return new FragmentPrivacyConsentBinding((LinearLayout) rootView, binding_acceptPrivacy, contentLayout,
          binding_managePrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
