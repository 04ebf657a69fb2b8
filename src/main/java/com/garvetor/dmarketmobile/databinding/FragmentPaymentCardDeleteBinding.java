/*
 * Binds the card-delete screen, whose root is a ViewFlipper holding three child layouts for the
 * content, failure and success states. bind finds each child by id and hands it to that child's
 * own binding class. A view missing inside a child is raised by the nested bind, while a missing
 * child itself is reported here by resource name. inflate creates the layout and leaves all
 * lookups to bind.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentCardDeleteBinding implements ViewBinding {
  public final ViewPaymentCardDeleteContentBinding content;

  public final ViewPaymentCardDeleteFailureBinding failure;

  private final ViewFlipper rootView;

  public final ViewPaymentCardDeleteSuccessBinding success;

  private FragmentPaymentCardDeleteBinding(ViewFlipper rootView,
      ViewPaymentCardDeleteContentBinding content,
      ViewPaymentCardDeleteFailureBinding failure,
      ViewPaymentCardDeleteSuccessBinding success) {
    this.rootView = rootView;
    this.content = content;
    this.failure = failure;
    this.success = success;
  }

  public ViewFlipper getRoot() {
    return rootView;
  }

  public static FragmentPaymentCardDeleteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPaymentCardDeleteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens after inflation when asked, and
    // fails if parent is null.
    View root = inflater.inflate(LayoutIds.payment_card_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPaymentCardDeleteBinding bind(View rootView) {
    int id;
    // Each nested binding is built right after its null check, so a fault inside the content
    // layout is raised before the failure and success children are even looked up.
    missingId: {
      id = ResourceIds.paymentCardDeleteContent;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      ViewPaymentCardDeleteContentBinding binding_content = ViewPaymentCardDeleteContentBinding.bind(content);

      id = ResourceIds.paymentCardDeleteFailure;
      View failure = ViewBindings.findChildViewById(rootView, id);
      if (failure == null) {
        break missingId;
      }
      ViewPaymentCardDeleteFailureBinding binding_failure = ViewPaymentCardDeleteFailureBinding.bind(failure);

      id = ResourceIds.paymentCardDeleteSuccess;
      View success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }
      ViewPaymentCardDeleteSuccessBinding binding_success = ViewPaymentCardDeleteSuccessBinding.bind(success);

      // The root is cast to ViewFlipper only here, after all children are found, so a root of
      // another class throws ClassCastException at this point.
      return new FragmentPaymentCardDeleteBinding((ViewFlipper) rootView, binding_content,
          binding_failure, binding_success);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
