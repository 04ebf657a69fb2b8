/*
 * Binds the view_user_delivery_rate_and_time_popup layout: a LinearLayout root with two
 * AppCompatTextViews, one for rate and one for time. Inflation goes through inflate into bind.
 * bind looks up the rate view, then the time view, and throws naming whichever is missing first.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

/** View binding for the view_user_delivery_rate_and_time_popup layout. */
public final class ViewUserDeliveryRateAndTimePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView userDeliveryRateTextView;

  @NonNull
  public final AppCompatTextView userDeliveryTimeTextView;

  /**
   * Only bind constructs this, once both text views are found, so neither public field is null.
   */
  private ViewUserDeliveryRateAndTimePopupBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView userDeliveryRateTextView, @NonNull AppCompatTextView userDeliveryTimeTextView) {
    this.rootView = rootView;
    this.userDeliveryRateTextView = userDeliveryRateTextView;
    this.userDeliveryTimeTextView = userDeliveryTimeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserDeliveryRateAndTimePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserDeliveryRateAndTimePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.view_user_delivery_rate_and_time_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserDeliveryRateAndTimePopupBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error below reports the ID that failed.
    int id;
    // A null lookup breaks here and skips the return. For example, if the rate view is present but
    // the time view is not, id is userDeliveryTimeTextView and the message names it.
    missingId: {
      id = ResourceIds.userDeliveryRateTextView;
      // Returns null when no view under the root has this ID.
      AppCompatTextView userDeliveryRateTextView = ViewBindings.findChildViewById(rootView, id);
      if (userDeliveryRateTextView == null) {
        break missingId;
      }

      id = ResourceIds.userDeliveryTimeTextView;
      AppCompatTextView userDeliveryTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (userDeliveryTimeTextView == null) {
        break missingId;
      }

      // Reached only if both views exist. A root that is not a LinearLayout throws
      // ClassCastException.
      return new ViewUserDeliveryRateAndTimePopupBinding((LinearLayout) rootView, userDeliveryRateTextView, userDeliveryTimeTextView);
    }
    // Resolves the ID to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
