/*
 * Binds the 12 required views of a layout to typed final fields. The layout holds two blocks built
 * the same way, each with a container, an image, a title, a subtitle and a button, plus one more
 * button and a footer text. inflate builds the tree from the layout resource and calls bind, which
 * finds each view by ID in order. Construction happens only when every lookup succeeds. The root
 * here is a LinearLayoutCompat, unlike the ConstraintLayout roots of the other bindings.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class FragmentStorefrontLinksBinding implements ViewBinding {
  /**
   * Typed LinearLayoutCompat because bind casts the root to that class; getRoot returns it with
   * the same type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A plain Button, while buttonRegister and buttonWhereToBuy are MaterialButton; code that needs
   * MaterialButton methods can use those two fields but not this one.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final MaterialButton buttonRegister;

  @NonNull
  public final AppCompatImageView imageViewRegister;

  /**
   * Found by ID like every other field, so it may sit at any depth under the root; the binding
   * records no nesting between it and the views of its block.
   */
  @NonNull
  public final ConstraintLayout layoutRegister;

  @NonNull
  public final TextView textViewTitleRegister;

  @NonNull
  public final TextView tvSubtitleRegister;

  @NonNull
  public final MaterialButton buttonWhereToBuy;

  @NonNull
  public final AppCompatImageView imageViewWhereToBuy;

  @NonNull
  public final ConstraintLayout layoutWhereToBuy;

  @NonNull
  public final TextView textViewTitleWhereToBuy;

  @NonNull
  public final TextView textViewSubtitleWhereToBuy;

  @NonNull
  public final TextView tvFooter;

  /**
   * Private; each argument has already passed bind's null checks before it gets here.
   */
  private FragmentStorefrontLinksBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button button, @NonNull MaterialButton buttonRegister,
      @NonNull AppCompatImageView imageViewRegister,
      @NonNull ConstraintLayout layoutRegister, @NonNull TextView textViewTitleRegister,
      @NonNull TextView tvSubtitleRegister, @NonNull MaterialButton buttonWhereToBuy,
      @NonNull AppCompatImageView imageViewWhereToBuy,
      @NonNull ConstraintLayout layoutWhereToBuy, @NonNull TextView textViewTitleWhereToBuy,
      @NonNull TextView textViewSubtitleWhereToBuy, @NonNull TextView tvFooter) {
    this.rootView = rootView;
    this.button = button;
    this.buttonRegister = buttonRegister;
    this.imageViewRegister = imageViewRegister;
    this.layoutRegister = layoutRegister;
    this.textViewTitleRegister = textViewTitleRegister;
    this.tvSubtitleRegister = tvSubtitleRegister;
    this.buttonWhereToBuy = buttonWhereToBuy;
    this.imageViewWhereToBuy = imageViewWhereToBuy;
    this.layoutWhereToBuy = layoutWhereToBuy;
    this.textViewTitleWhereToBuy = textViewTitleWhereToBuy;
    this.textViewSubtitleWhereToBuy = textViewSubtitleWhereToBuy;
    this.tvFooter = tvFooter;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorefrontLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorefrontLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root and not parent, while parent
    // still determines its layout parameters.
    View root = inflater.inflate(LayoutIds.fragment_storefront_links, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorefrontLinksBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still holds the failing ID after a break.
    int id;
    // Any missing view breaks out to the error below.
    missingId: {
      // Each step assigns id and then searches. If, for example, the first six views are found and
      // buttonWhereToBuy's ID is absent, the break happens at the seventh step with id set to that
      // ID, and the last five lookups are skipped.
      id = ResourceIds.storefront_links_button;
      // Returns null when no view below rootView carries the ID; a view of another class under the
      // ID throws ClassCastException when assigned here.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.storefront_links_button_register;
      MaterialButton buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = ResourceIds.storefront_links_image_view_register;
      AppCompatImageView imageViewRegister = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRegister == null) {
        break missingId;
      }

      id = ResourceIds.storefront_links_layout_register;
      ConstraintLayout layoutRegister = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegister == null) {
        break missingId;
      }

      id = ResourceIds.storefront_links_text_view_title_register;
      TextView textViewTitleRegister = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleRegister == null) {
        break missingId;
      }

      id = ResourceIds.storefront_links_tv_subtitle_register;
      TextView tvSubtitleRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleRegister == null) {
        break missingId;
      }

      id = ResourceIds.storefront_links_button_where_to_buy;
      MaterialButton buttonWhereToBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonWhereToBuy == null) {
        break missingId;
      }

      id = ResourceIds.storefront_links_image_view_where_to_buy;
      AppCompatImageView imageViewWhereToBuy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWhereToBuy == null) {
        break missingId;
      }

      id = ResourceIds.storefront_links_layout_where_to_buy;
      ConstraintLayout layoutWhereToBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhereToBuy == null) {
        break missingId;
      }

      id = ResourceIds.storefront_links_text_view_title_where_to_buy;
      TextView textViewTitleWhereToBuy = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleWhereToBuy == null) {
        break missingId;
      }

      id = ResourceIds.storefront_links_text_view_subtitle_where_to_buy;
      TextView textViewSubtitleWhereToBuy = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitleWhereToBuy == null) {
        break missingId;
      }

      id = ResourceIds.storefront_links_tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      // Reached only when all 12 lookups succeed; the root must be a LinearLayoutCompat or the
      // cast throws ClassCastException.
      return new FragmentStorefrontLinksBinding((LinearLayoutCompat) rootView, button,
          buttonRegister, imageViewRegister, layoutRegister, textViewTitleRegister,
          tvSubtitleRegister, buttonWhereToBuy, imageViewWhereToBuy, layoutWhereToBuy,
          textViewTitleWhereToBuy, textViewSubtitleWhereToBuy, tvFooter);
    }
    // getResourceName gives the package:type/entry form of the ID, which the message uses to name
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return; no binding with missing views is ever created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
