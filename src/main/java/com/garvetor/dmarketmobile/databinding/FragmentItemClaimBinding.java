/*
 * Binds the fragment_item_claim layout: a ConstraintLayout root with an action bar, a button, a
 * separator, an image and three text views, each exposed as a final field. Callers inflate through
 * either inflate overload, both of which end in bind, or hand an existing root to bind directly.
 * bind resolves the seven children in a fixed order and throws a NullPointerException carrying the
 * resource name of the first child it cannot find.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.AspectRatioDraweeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentItemClaimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final Button button;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AspectRatioDraweeView image;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Parameters follow a different order from the field declarations, with image before the three
   * texts. titleText, descriptionText and footerText share one type, so swapping two of them at
   * the call site would still compile and bind the wrong view.
   */
  private FragmentItemClaimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull Button button, @NonNull View separator,
      @NonNull AspectRatioDraweeView image, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.button = button;
    this.separator = separator;
    this.image = image;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
  }

  @NonNull
  public static FragmentItemClaimBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The false argument keeps inflate returning the layout root; when attaching is asked for,
    // addView does it right after.
    final View root = inflater.inflate(LayoutIds.fragment_item_claim, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemClaimBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The label lets every failed lookup jump to the error path below with id still set to the
    // view that was missing.
    missingId: {
      id = ResourceIds.item_claim_action_bar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.item_claim_button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.item_claim_separator;
      // Kept as a plain View with no cast, so any view type carrying this id satisfies the check.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ResourceIds.item_claim_image;
      AspectRatioDraweeView image = (AspectRatioDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.item_claim_title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.item_claim_description_text;
      AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ResourceIds.item_claim_footer_text;
      AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new FragmentItemClaimBinding((ConstraintLayout) rootView, actionBar, button, separator,
          image, titleText, descriptionText, footerText);
    }
    // Reached only by a break; id then names the missing view, and getResourceName converts it to
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Exposes the root as ConstraintLayout rather than the interface's View.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
