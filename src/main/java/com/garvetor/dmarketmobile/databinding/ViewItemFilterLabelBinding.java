/*
 * Binds a layout whose root is a single AppCompatTextView, exposed both through getRoot and as
 * labelText. inflate builds it and passes it to bind, which only casts the root.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewItemFilterLabelBinding implements ViewBinding {
  private final AppCompatTextView rootView;

  public final AppCompatTextView labelText;

  private ViewItemFilterLabelBinding(AppCompatTextView rootView, AppCompatTextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  public static ViewItemFilterLabelBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is forced false here and honoured by the addView below, which requires a
    // non-null root.
    View v = inflater.inflate(LayoutIds.view_item_filter_label, root, false);
    if(attachToRoot) {
      root.addView(v);
    }
    return bind(v);
  }

  public static ViewItemFilterLabelBinding bind(View rootView) {
    // No child lookup can fail, so a null root is reported explicitly instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // labelText and rootView are one object; a root of another type throws ClassCastException.
    AppCompatTextView labelText = (AppCompatTextView) rootView;
    return new ViewItemFilterLabelBinding((AppCompatTextView) rootView, labelText);
  }

  public static ViewItemFilterLabelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
