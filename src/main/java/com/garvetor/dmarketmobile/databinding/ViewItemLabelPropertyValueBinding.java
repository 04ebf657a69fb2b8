/*
 * Binds a layout made only of an AppCompatTextView, returned as the root. Callers reach it only
 * through getRoot, since the class has no other fields.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewItemLabelPropertyValueBinding
  implements ViewBinding
{
  private final AppCompatTextView rootView;
  
    private ViewItemLabelPropertyValueBinding(AppCompatTextView rootView)
    {
        this.rootView = rootView;
    }
  
  
  public static ViewItemLabelPropertyValueBinding inflate(LayoutInflater layoutInflater)
  {
    return inflate(layoutInflater, null, false);
  }
  
  
  public static ViewItemLabelPropertyValueBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent)
  {
    // attach is passed as false whatever the flag says; the manual addView below does the
    // attaching and requires a viewGroup when attachToParent is true.
    View view = layoutInflater.inflate(LayoutIds.view_item_label_property_value, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(view);
    }
    return bind(view);
  }
  
  
  public static ViewItemLabelPropertyValueBinding bind(View view)
  {
    // The cast assumes the root is an AppCompatTextView or a subclass; a null view yields a
    // NullPointerException with the message rootView.
    if (view != null) {
      return new ViewItemLabelPropertyValueBinding((AppCompatTextView) view);
    }
    throw new NullPointerException("rootView");
  }

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
