/*
 * Binds a ConstraintLayout row carrying a title, a nested ConstraintLayout details container,
 * subtitle, date, amount and status texts, a status icon and an arrow icon. inflate creates the
 * view unattached, optionally adds it to viewGroup, and passes it to bind. bind looks up all eight
 * children in a fixed order, nesting each lookup inside the previous null check. It builds the
 * holder only when every child is found; the first absent child ends the chain with a
 * NullPointerException naming its id.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemKycVerificationHistoryBinding
  implements ViewBinding
{
  private final ConstraintLayout rootView;
  /**
   * Declared first among the fields but passed last to the constructor and looked up last in bind.
   * The constructor matches arguments by position, and statusIcon and arrowIcon share a type, so
   * swapping them there would still compile but bind the wrong views.
   */
  public final AppCompatImageView arrowIcon;
  public final AppCompatTextView title;
  /**
   * Typed ConstraintLayout, so bind casts the child and the layout must declare that class or a
   * subclass for this id.
   */
  public final ConstraintLayout detailsContainer;
  public final AppCompatTextView subtitle;
  public final AppCompatImageView statusIcon;
  public final AppCompatTextView date;
  public final AppCompatTextView amount;
  public final AppCompatTextView status;
  
  private ViewItemKycVerificationHistoryBinding(ConstraintLayout rootView, AppCompatTextView title, ConstraintLayout detailsContainer, AppCompatTextView subtitle, AppCompatImageView statusIcon, AppCompatTextView date, AppCompatTextView amount, AppCompatTextView status, AppCompatImageView arrowIcon)
  {
    this.rootView = rootView;
    this.title = title;
    this.detailsContainer = detailsContainer;
    this.subtitle = subtitle;
    this.statusIcon = statusIcon;
    this.date = date;
    this.amount = amount;
    this.status = status;
    this.arrowIcon = arrowIcon;
  }
  
  
  public static ViewItemKycVerificationHistoryBinding inflate(LayoutInflater layoutInflater)
  {
    return inflate(layoutInflater, null, false);
  }
  
  
  public static ViewItemKycVerificationHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent)
  {
    View view = layoutInflater.inflate(LayoutIds.view_item_kyc_verification_history, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(view);
    }
    return bind(view);
  }
  
  
  public static ViewItemKycVerificationHistoryBinding bind(View view)
  {
    // The lookup order is title, details container, subtitle, status icon, date, amount, status,
    // arrow icon. If title through date are found but amount is missing, id was last set to
    // kyc_history_amount, so the message names it and status and arrow icon are not searched.
    int id = ResourceIds.kyc_history_title;
    AppCompatTextView title;
    
    title = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
    if (title != null) {
      ConstraintLayout detailsContainer;
      
      id = ResourceIds.kyc_history_details_container;
      detailsContainer = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
      if (detailsContainer != null) {
        AppCompatTextView subtitle;
        
        id = ResourceIds.kyc_history_subtitle;
        subtitle = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
        if (subtitle != null) {
          AppCompatImageView statusIcon;
          
          id = ResourceIds.kyc_history_status_icon;
          statusIcon = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
          if (statusIcon != null) {
            AppCompatTextView date;
            
            id = ResourceIds.kyc_history_date;
            date = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
            if (date != null) {
              AppCompatTextView amount;
              
              id = ResourceIds.kyc_history_amount;
              amount = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
              if (amount != null) {
                AppCompatTextView status;
                
                id = ResourceIds.kyc_history_status;
                status = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                if (status != null) {
                  AppCompatImageView arrowIcon;
                  
                  id = ResourceIds.kyc_history_arrow_icon;
                  arrowIcon = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                  if (arrowIcon != null) {
                    return new ViewItemKycVerificationHistoryBinding((ConstraintLayout) view, title, detailsContainer, subtitle, statusIcon, date, amount, status, arrowIcon);
                  }
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
  
  
  public ConstraintLayout getRoot()
  {
    return this.rootView;
  }
}
