/*
 * Binds the explanation row of a subscription list: a LinearLayout root with description and title
 * texts. inflate builds the tree and bind resolves both children by resource id. bind returns a
 * binding only when both exist, and otherwise throws a NullPointerException carrying the missing
 * id's resource name.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemSubscriptionListExplanationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView descriptionText;

  public final AppCompatTextView titleText;

  private ViewItemSubscriptionListExplanationBinding(LinearLayout rootView,
      AppCompatTextView descriptionText, AppCompatTextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  public static ViewItemSubscriptionListExplanationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewItemSubscriptionListExplanationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. If attachToParent is true and parent is
    // null, the call fails at addView.
    View root = inflater.inflate(LayoutIds.viewItemSubscriptionListExplanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewItemSubscriptionListExplanationBinding bind(View rootView) {
    int id;
    missingId: {
      // Description is looked up first, so if both texts are missing the error names the
      // description id.
      id = ResourceIds.subscriptionExplanationDescriptionText;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ResourceIds.subscriptionExplanationTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; this cast is the only check on its type.
      return new ViewItemSubscriptionListExplanationBinding((LinearLayout) rootView,
          descriptionText, titleText);
    }
    // The message is built from the id left behind by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
