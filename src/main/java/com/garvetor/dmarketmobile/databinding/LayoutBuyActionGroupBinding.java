/*
 * Keeps typed references to the views of an already built buy action group so callers can reach
 * them without repeated lookups. The static bind method looks up each required child of the given
 * root by resource id, in a fixed order. It either returns a binding whose fields all point at
 * found views, or throws a NullPointerException naming the first id that was not found. The last
 * four views are looked up by ids from the app's R class rather than ResourceIds. Three of those
 * reach the private constructor packed in one array, and the array positions decide which field
 * each view lands in.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import com.garvetor.dmarketmobile.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;

import com.google.android.gms.wallet.button.PayButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBuyActionGroupBinding implements ViewBinding {
  /**
   * Kept as a plain View, with no cast, so bind accepts a root of any view class; getRoot returns
   * this same object.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Flow flow;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final PayButton googlePayButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialButton secondaryPayButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final MaterialButton closeButton;

  /**
   * This field and the next two are read from the constructor's buttons array at positions 0, 1
   * and 2 rather than passed one by one.
   */
  @NonNull
  public final MaterialButton buyItemsGoToMyItemsButton;

  @NonNull
  public final MaterialButton buyItemsProceedToTransactionsButton;

  @NonNull
  public final MaterialButton buyItemsProgressButton;

  @NonNull
  public final PayButton buyItemsGooglePayCompactButton;

  /**
   * buttons must hold at least three entries in the order go-to-my-items, proceed-to-transactions,
   * progress. A shorter array throws ArrayIndexOutOfBoundsException, and a reordered one puts
   * views into the wrong fields.
   */
  private LayoutBuyActionGroupBinding(@NonNull View rootView, @NonNull Flow flow,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull PayButton googlePayButton, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull MaterialButton secondaryPayButton,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton confirmButton,
      @NonNull MaterialButton retryButton, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull MaterialButton closeButton, @NonNull MaterialButton[] buttons,
      @NonNull PayButton buyItemsGooglePayCompactButton) {
    this.rootView = rootView;
    this.flow = flow;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.googlePayButton = googlePayButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.secondaryPayButton = secondaryPayButton;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.retryButton = retryButton;
    this.progressIndicator = progressIndicator;
    this.closeButton = closeButton;
    this.buyItemsGoToMyItemsButton = buttons[0];
    this.buyItemsProceedToTransactionsButton = buttons[1];
    this.buyItemsProgressButton = buttons[2];
    this.buyItemsGooglePayCompactButton = buyItemsGooglePayCompactButton;
  }

  @NonNull
  public static LayoutBuyActionGroupBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    missingId: {
      id = ResourceIds.buyActionFlow;
      // findChildViewById searches the views under rootView and yields null when none has this id.
      // Its generic result is cast to the declared type, so a view of another class at this id
      // throws ClassCastException.
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = ResourceIds.buyActionPrimaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.buyActionSecondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.buyActionGooglePayButton;
      PayButton googlePayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButton == null) {
        break missingId;
      }

      id = ResourceIds.buyActionTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.buyActionSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.buyActionSecondaryPayButton;
      MaterialButton secondaryPayButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryPayButton == null) {
        break missingId;
      }

      id = ResourceIds.buyActionCancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ResourceIds.buyActionConfirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ResourceIds.buyActionRetryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = ResourceIds.buyActionProgressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = ResourceIds.buyActionCloseButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The order must match the constructor's indices: 0 becomes buyItemsGoToMyItemsButton, 1
      // buyItemsProceedToTransactionsButton and 2 buyItemsProgressButton.
      int[] buttonIds = {R.id.buyItemsGoToMyItemsButton, R.id.buyItemsProceedToTransactionsButton,
          R.id.buyItemsProgressButton};
      MaterialButton[] buttons = new MaterialButton[buttonIds.length];
      // Stops at the first absent button. If the proceed-to-transactions id is missing, i reaches
      // 1 and id takes that button's id. The break then fires with buttons[0] filled and
      // buttons[2] still null, and the error names that second id.
      for (int i = 0; i < buttonIds.length; i++) {
        id = buttonIds[i];
        buttons[i] = ViewBindings.findChildViewById(rootView, id);
        if (buttons[i] == null) {
          break missingId;
        }
      }

      id = R.id.buyItemsGooglePayCompactButton;
      PayButton buyItemsGooglePayCompactButton = ViewBindings.findChildViewById(rootView, id);
      if (buyItemsGooglePayCompactButton == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view, so every field the constructor sets is
      // non-null.
      return new LayoutBuyActionGroupBinding(rootView, flow, primaryButton, secondaryButton,
          googlePayButton, titleText, subtitleText, secondaryPayButton, cancelButton, confirmButton,
          retryButton, progressIndicator, closeButton, buttons, buyItemsGooglePayCompactButton);
    }
    // Any break lands here. The failed numeric id is turned into its resource name for the
    // message, and getResourceName itself throws Resources.NotFoundException if the root's
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
