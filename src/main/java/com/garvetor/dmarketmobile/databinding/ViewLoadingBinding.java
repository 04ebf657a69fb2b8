/*
 * Binds view_loading to a SpinKitView spinner and an AppCompatTextView message under a root typed
 * only as View. bind is its only factory, so callers pass it a tree that is already inflated.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import androidx.appcompat.widget.AppCompatTextView;

import com.github.ybq.android.spinkit.SpinKitView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for the view_loading layout. */
public final class ViewLoadingBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind imposes no root type and no cast can fail on it.
   */
  private final android.view.View root;

  public final SpinKitView spinner;

  public final AppCompatTextView messageText;

  private ViewLoadingBinding(android.view.View root, SpinKitView spinner, AppCompatTextView messageText) {
    this.root = root;
    this.spinner = spinner;
    this.messageText = messageText;
  }

  public static ViewLoadingBinding bind(android.view.View rootView) {
    int id = ResourceIds.loading_spinner;
    SpinKitView spinner =
        (SpinKitView) ViewBindings.findChildViewById(rootView, id);
    if (spinner != null) {
      id = ResourceIds.loading_message;
      AppCompatTextView messageText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText != null) {
        return new ViewLoadingBinding(rootView, spinner, messageText);
      }
    }
    // Reached when either lookup returns null. id then names loading_spinner or loading_message,
    // whichever was searched last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public android.view.View getRoot() {
    return root;
  }
}
