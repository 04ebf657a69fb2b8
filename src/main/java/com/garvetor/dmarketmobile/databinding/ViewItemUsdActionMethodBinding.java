/*
 * Turns the view_item_usd_action_method layout, a CardView with three icons, three labels, an
 * image and a ConstraintLayout Flow helper, into typed fields. inflate creates the view and passes
 * it to bind, which looks up all eight children by id in sequence. A binding is returned only when
 * every lookup succeeds; otherwise bind throws a NullPointerException naming the first id it
 * failed to find, and no partial binding is built.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;

import com.facebook.drawee.view.SimpleDraweeView;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemUsdActionMethodBinding implements ViewBinding {
  private final CardView rootView;

  public final AppCompatImageView firstIcon;

  public final AppCompatTextView firstLabel;

  public final AppCompatImageView secondIcon;

  public final SimpleDraweeView image;

  public final Flow flow;

  public final AppCompatTextView secondLabel;

  public final AppCompatImageView thirdIcon;

  public final AppCompatTextView thirdLabel;

  private ViewItemUsdActionMethodBinding(CardView rootView,
      AppCompatImageView firstIcon, AppCompatTextView firstLabel,
      AppCompatImageView secondIcon, SimpleDraweeView image,
      Flow flow, AppCompatTextView secondLabel,
      AppCompatImageView thirdIcon, AppCompatTextView thirdLabel) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.firstLabel = firstLabel;
    this.secondIcon = secondIcon;
    this.image = image;
    this.flow = flow;
    this.secondLabel = secondLabel;
    this.thirdIcon = thirdIcon;
    this.thirdLabel = thirdLabel;
  }

  public static ViewItemUsdActionMethodBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewItemUsdActionMethodBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the optional addView below controls attachment; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.view_item_usd_action_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewItemUsdActionMethodBinding bind(View rootView) {
    // Looks up each child in turn; the first one missing is reported by its id.
    int id;
    // Lookup order is first icon, first label, second icon, image, flow, second label, third icon,
    // third label; for example, if only the flow and third label are missing, id is
    // usd_action_method_flow at the break and that is the id reported.
    missingId: {
      id = ResourceIds.usd_action_method_first_icon;
      AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ResourceIds.usd_action_method_first_label;
      AppCompatTextView firstLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ResourceIds.usd_action_method_second_icon;
      AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ResourceIds.usd_action_method_image;
      SimpleDraweeView image = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.usd_action_method_flow;
      // The Flow helper is required like the visible children; its absence aborts binding as well.
      Flow flow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = ResourceIds.usd_action_method_second_label;
      AppCompatTextView secondLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ResourceIds.usd_action_method_third_icon;
      AppCompatImageView thirdIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = ResourceIds.usd_action_method_third_label;
      AppCompatTextView thirdLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // The CardView cast runs last, so a root of another type throws ClassCastException only
      // after all eight children were found.
      return new ViewItemUsdActionMethodBinding((CardView) rootView, firstIcon, firstLabel,
          secondIcon, image, flow, secondLabel, thirdIcon, thirdLabel);
    }
    // getResourceName turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
