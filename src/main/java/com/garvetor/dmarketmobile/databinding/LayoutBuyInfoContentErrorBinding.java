/*
 * Wraps the layout LayoutIds.layoutBuyInfoContentError and exposes its root LinearLayout and its
 * single message text view. inflate builds the layout and passes it to bind. bind finds the
 * message view by id and, when it is absent, throws a NullPointerException naming that id.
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

public final class LayoutBuyInfoContentErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  private LayoutBuyInfoContentErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @NonNull
  public static LayoutBuyInfoContentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyInfoContentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind casts;
    // attachment is done separately with addView and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layoutBuyInfoContentError, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyInfoContentErrorBinding bind(@NonNull View rootView) {
    // Uses ResourceIds.buyInfoMessageText, the same id the success binding looks up, so each of
    // the two layouts must define a child with it.
    int id = ResourceIds.buyInfoMessageText;
    TextView messageText = ViewBindings.findChildViewById(rootView, id);
    if (messageText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException unless the root is a LinearLayout.
    return new LayoutBuyInfoContentErrorBinding((LinearLayout) rootView, messageText);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
