/*
 * Binds a payment card list row whose root is a SwipeRevealLayout containing two included layouts:
 * the card face and its controls. `bind` finds each included view by id and delegates to that
 * layout's own `bind`, producing nested bindings. The controls are resolved first, then the card.
 * A failure in either step, or in a nested bind, aborts with a NullPointerException naming the
 * missing id.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetor.dmarketmobile.presentation.view.recyclerview.swipe.SwipeRevealLayout;

public final class ViewPaymentCardListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  /**
   * Nested binding for the card face; its views are reached through this field rather than
   * directly on this class.
   */
  @NonNull
  public final ViewPaymentCardListItemCardBinding cardBinding;

  /**
   * Nested binding for the controls layout, which holds the row's single action button.
   */
  @NonNull
  public final ViewPaymentCardListItemCardControlsBinding controlsBinding;

  private ViewPaymentCardListItemBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull ViewPaymentCardListItemCardControlsBinding controlsBinding,
      @NonNull ViewPaymentCardListItemCardBinding cardBinding) {
    this.rootView = rootView;
    this.controlsBinding = controlsBinding;
    this.cardBinding = cardBinding;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentCardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` only supplies layout parameters here. With `attachToParent` true it must be
    // non-null, since `addView` is called on it.
    View root = inflater.inflate(LayoutIds.view_payment_card_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentCardListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.controlsBinding;
      View controlsBinding = ViewBindings.findChildViewById(rootView, id);
      if (controlsBinding == null) {
        break missingId;
      }
      // The nested `bind` runs before the card view is even looked up. A controls layout missing
      // its button therefore throws from inside that call, naming cardControlButton, before
      // cardBinding is checked.
      ViewPaymentCardListItemCardControlsBinding binding_controlsBinding = ViewPaymentCardListItemCardControlsBinding.bind(controlsBinding);

      id = ResourceIds.cardBinding;
      // If this lookup fails, the break reports cardBinding; the controls binding already created
      // is discarded.
      View cardBinding = ViewBindings.findChildViewById(rootView, id);
      if (cardBinding == null) {
        break missingId;
      }
      ViewPaymentCardListItemCardBinding binding_cardBinding = ViewPaymentCardListItemCardBinding.bind(cardBinding);

      // Casting to SwipeRevealLayout happens last, so a root of another type fails with
      // ClassCastException after both nested bindings were built.
      return new ViewPaymentCardListItemBinding((SwipeRevealLayout) rootView,
          binding_controlsBinding, binding_cardBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
