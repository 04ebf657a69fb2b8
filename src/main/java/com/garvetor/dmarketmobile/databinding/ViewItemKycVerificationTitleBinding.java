/*
 * Binds a layout whose root is a single AppCompatTextView, exposed only through getRoot; there are
 * no child lookups and no public fields.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewItemKycVerificationTitleBinding
  implements ViewBinding
{
  private final AppCompatTextView rootView;
  
    private ViewItemKycVerificationTitleBinding(AppCompatTextView rootView)
    {
        this.rootView = rootView;
    }
  
  
  public static ViewItemKycVerificationTitleBinding inflate(LayoutInflater layoutInflater)
  {
    return inflate(layoutInflater, null, false);
  }
  
  
  public static ViewItemKycVerificationTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent)
  {
      // Inflation never attaches; the addView below does that when attachToParent is true, which
      // then needs a non-null viewGroup.
      View view = layoutInflater.inflate(LayoutIds.view_item_kyc_verification_title, viewGroup, false);
      if (attachToParent) {
          viewGroup.addView(view);
      }
      return bind(view);
  }
  
  
  public static ViewItemKycVerificationTitleBinding bind(View view)
  {
    // Null input throws a NullPointerException with the message rootView. A non-null root of
    // another type fails the cast.
    if (view != null) {
      return new ViewItemKycVerificationTitleBinding((AppCompatTextView) view);
    }
    throw new NullPointerException("rootView");
  }
  
  
  public AppCompatTextView getRoot()
  {
    return this.rootView;
  }
}
