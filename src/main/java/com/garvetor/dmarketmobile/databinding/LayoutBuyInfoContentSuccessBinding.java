/*
 * Wraps the layout LayoutIds.layoutBuyInfoContentSuccess and exposes its root LinearLayout and one
 * message text view. inflate builds the layout and passes it on to bind. bind locates the message
 * view by id and throws a NullPointerException naming the id if the view cannot be found.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBuyInfoContentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  private LayoutBuyInfoContentSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @NonNull
  public static LayoutBuyInfoContentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyInfoContentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the inflater returns this layout's root rather than parent;
    // addView then attaches it on request and fails with NullPointerException if parent is null.
    View root = inflater.inflate(LayoutIds.layoutBuyInfoContentSuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyInfoContentSuccessBinding bind(@NonNull View rootView) {
    // Shares the id ResourceIds.buyInfoMessageText with the error binding; a lookup finds only
    // views under this root.
    int id = ResourceIds.buyInfoMessageText;
    TextView messageText = ViewBindings.findChildViewById(rootView, id);
    if (messageText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new LayoutBuyInfoContentSuccessBinding((LinearLayout) rootView, messageText);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
