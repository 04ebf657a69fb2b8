/*
 * Holds typed references to the manage-cookies panel under a LinearLayout root: a row LinearLayout
 * and a CheckBox for each of ads, analytics and essential, plus an accept-all button and a save
 * button. bind checks the eight required ids one after another and stops at the first view that is
 * absent. It then either builds the binding or throws a NullPointerException that names that id.
 */
package com.garvetor.dmarketmobile.privacy.consent.impl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garvetor.dmarketmobile.R;

/** View binding for the layout_privacy_consent_manage layout. */
public final class LayoutPrivacyConsentManageBinding implements ViewBinding {
  /**
   * The panel root returned by getRoot. It is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptAllButton;

  @NonNull
  public final CheckBox adsCookiesCheckbox;

  @NonNull
  public final LinearLayout adsCookiesLayout;

  @NonNull
  public final CheckBox analyticsCookiesCheckbox;

  @NonNull
  public final LinearLayout analyticsCookiesLayout;

  @NonNull
  public final CheckBox essentialCookiesCheckbox;

  @NonNull
  public final LinearLayout essentialCookiesLayout;

  @NonNull
  public final Button saveButton;

  private LayoutPrivacyConsentManageBinding(@NonNull LinearLayout rootView, @NonNull Button acceptAllButton,
      @NonNull CheckBox adsCookiesCheckbox, @NonNull LinearLayout adsCookiesLayout,
      @NonNull CheckBox analyticsCookiesCheckbox, @NonNull LinearLayout analyticsCookiesLayout,
      @NonNull CheckBox essentialCookiesCheckbox, @NonNull LinearLayout essentialCookiesLayout,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.acceptAllButton = acceptAllButton;
    this.adsCookiesCheckbox = adsCookiesCheckbox;
    this.adsCookiesLayout = adsCookiesLayout;
    this.analyticsCookiesCheckbox = analyticsCookiesCheckbox;
    this.analyticsCookiesLayout = analyticsCookiesLayout;
    this.essentialCookiesCheckbox = essentialCookiesCheckbox;
    this.essentialCookiesLayout = essentialCookiesLayout;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyConsentManageBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out with id still set to that view's id, so the order
    // decides which missing id is reported. For example, if both ads_cookies_layout and
    // save_button are absent, the message names ads_cookies_layout.
    missingId: {
      // The lookups run in alphabetical order of id name, not in layout order.
      id = R.id.accept_all_button;
      Button acceptAllButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptAllButton == null) {
        break missingId;
      }

      id = R.id.ads_cookies_checkbox;
      CheckBox adsCookiesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (adsCookiesCheckbox == null) {
        break missingId;
      }

      id = R.id.ads_cookies_layout;
      LinearLayout adsCookiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsCookiesLayout == null) {
        break missingId;
      }

      id = R.id.analytics_cookies_checkbox;
      CheckBox analyticsCookiesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (analyticsCookiesCheckbox == null) {
        break missingId;
      }

      id = R.id.analytics_cookies_layout;
      LinearLayout analyticsCookiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (analyticsCookiesLayout == null) {
        break missingId;
      }

      id = R.id.essential_cookies_checkbox;
      CheckBox essentialCookiesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (essentialCookiesCheckbox == null) {
        break missingId;
      }

      id = R.id.essential_cookies_layout;
      LinearLayout essentialCookiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (essentialCookiesLayout == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Swapping two of the same type,
      // such as the three checkboxes or the three row layouts, would still compile but bind the
      // wrong views.
      return new LayoutPrivacyConsentManageBinding((LinearLayout) rootView, acceptAllButton,
          adsCookiesCheckbox, adsCookiesLayout, analyticsCookiesCheckbox, analyticsCookiesLayout,
          essentialCookiesCheckbox, essentialCookiesLayout, saveButton);
    }
    // Reached only through a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
