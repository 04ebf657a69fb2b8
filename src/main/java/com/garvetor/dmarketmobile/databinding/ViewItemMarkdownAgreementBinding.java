/*
 * Wraps a layout whose root is itself a single AppCompatTextView, so binding needs no child
 * lookups. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated root to bind, then read the text view from the returned object.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewItemMarkdownAgreementBinding implements ViewBinding {
  private final AppCompatTextView rootView;

  public final AppCompatTextView text;

  private ViewItemMarkdownAgreementBinding(AppCompatTextView rootView, AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  public static ViewItemMarkdownAgreementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int layoutId = LayoutIds.view_item_markdown_agreement;
    View view = inflater.inflate(layoutId, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ViewItemMarkdownAgreementBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so text and rootView end up holding the same object; a root of
    // any other type fails this cast with a ClassCastException.
    AppCompatTextView text = (AppCompatTextView) rootView;

    return new ViewItemMarkdownAgreementBinding((AppCompatTextView) rootView, text);
  }

  public static ViewItemMarkdownAgreementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
