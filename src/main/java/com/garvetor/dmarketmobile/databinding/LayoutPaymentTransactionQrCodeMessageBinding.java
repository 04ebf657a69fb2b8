/*
 * Binds the payment QR code message layout, exposing a title, a subtitle, a footer text and a
 * SimpleDraweeView for the QR image under a ConstraintLayout root. inflate builds it from
 * LayoutIds.layoutPaymentTransactionQrCodeMessage and passes it to bind. bind looks up the four
 * children in order: title, subtitle, image, footer. It builds the binding only when every child
 * is present, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPaymentTransactionQrCodeMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final SimpleDraweeView qrCodeImage;

  @NonNull
  public final TextView footerText;

  private LayoutPaymentTransactionQrCodeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull SimpleDraweeView qrCodeImage, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.qrCodeImage = qrCodeImage;
    this.footerText = footerText;
  }

  @NonNull
  public static LayoutPaymentTransactionQrCodeMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentTransactionQrCodeMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind while still letting
    // parent shape its layout params; attachment, if requested, follows with addView.
    View root = inflater.inflate(LayoutIds.layoutPaymentTransactionQrCodeMessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentTransactionQrCodeMessageBinding bind(@NonNull View rootView) {
    int id;
    // Every break skips the return below; id is reassigned before each lookup, so it names the
    // child that was missing when control leaves.
    missingId: {
      id = ResourceIds.paymentQrCodeTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.paymentQrCodeSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.paymentQrCodeImage;
      // SimpleDraweeView is the Fresco image view; the lookup result is cast to it, so another
      // class at this id throws ClassCastException.
      SimpleDraweeView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = ResourceIds.paymentQrCodeFooterText;
      // For example, if only the footer is absent, the three earlier lookups succeed, id becomes
      // paymentQrCodeFooterText, and the exception message names that resource.
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout and throws ClassCastException otherwise.
      return new LayoutPaymentTransactionQrCodeMessageBinding((ConstraintLayout) rootView, titleText,
          subtitleText, qrCodeImage, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
