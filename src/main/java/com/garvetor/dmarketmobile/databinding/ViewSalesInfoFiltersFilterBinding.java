/*
 * Binds a ConstraintLayout-rooted filter row containing two AppCompatImageViews and two
 * AppCompatTextViews. Both inflate overloads build the tree from LayoutIds.T5 and end in bind,
 * which must find all four children before the private constructor runs. On the first missing
 * child it throws with that child's resource name. getRoot returns the same root that bind
 * received.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSalesInfoFiltersFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textView1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textView2;

  private ViewSalesInfoFiltersFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull androidx.appcompat.widget.AppCompatTextView textView1,
      @NonNull androidx.appcompat.widget.AppCompatTextView textView2) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSalesInfoFiltersFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSalesInfoFiltersFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; addView attaches the view when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.T5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSalesInfoFiltersFilterBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    // Stops at the first null lookup. With both images found and the first text view absent, id
    // keeps ResourceIds.In and the message names it.
    missingId: {
      id = ResourceIds.u6;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ResourceIds.Tg;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ResourceIds.In;
      // findChildViewById is generic, so its result is cast to the declared type; a child with
      // this id but of another view type throws ClassCastException.
      androidx.appcompat.widget.AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ResourceIds.YI;
      androidx.appcompat.widget.AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new ViewSalesInfoFiltersFilterBinding((ConstraintLayout) rootView, imageView1,
          imageView2, textView1, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
