/*
 * Binds an already built view that contains two AppCompatImageViews and an AppCompatTextView.
 * Unlike the other bindings there is no inflate method, so callers must obtain the root themselves
 * and pass it to bind. bind finds the three children by id and throws a NullPointerException
 * naming the first missing one.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSnackbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textView;

  private ViewSnackbarBinding(@NonNull View rootView, @NonNull AppCompatImageView imageView1,
      @NonNull AppCompatImageView imageView2,
      @NonNull androidx.appcompat.widget.AppCompatTextView textView) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.textView = textView;
  }

  /**
   * The root is kept as a plain View with no cast, so any container type works as long as its
   * descendants carry the three ids.
   */
  @NonNull
  public static ViewSnackbarBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // If imageView1 is present but imageView2 is not, id holds ResourceIds.Jz when the block is
      // left, and the message names it.
      id = ResourceIds.Iz;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ResourceIds.Jz;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ResourceIds.Lz;
      androidx.appcompat.widget.AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ViewSnackbarBinding(rootView, imageView1, imageView2, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
