/*
 * Binds a ConstraintLayout placeholder that holds an icon and a text label. It can be inflated
 * from view_item_payment_country_not_found, or an existing view can be wrapped. Both inflate paths
 * end in bind, which finds the icon and then the text. bind builds the binding only when both
 * exist; otherwise it throws an exception naming the missing ID.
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

public final class ViewItemPaymentCountryNotFoundBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView icon;
    public final AppCompatTextView text;

    private ViewItemPaymentCountryNotFoundBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.icon = appCompatImageView;
        this.text = appCompatTextView;
    }

    public static ViewItemPaymentCountryNotFoundBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach false returns the placeholder root instead of the parent. That
        // matters because bind casts the view it receives to ConstraintLayout.
        View inflate = layoutInflater.inflate(LayoutIds.view_item_payment_country_not_found, viewGroup, false);
        // Attaching happens by hand and only on request. It runs before bind, so the view joins
        // the parent even if bind later fails.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewItemPaymentCountryNotFoundBinding bind(View view) {
        // The icon is checked first. If it is missing, id still holds countryNotFoundIcon and the
        // text is never looked up.
        int id = ResourceIds.countryNotFoundIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = ResourceIds.countryNotFoundText;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView != null) {
                // The root cast happens only after both children have been found, so a missing
                // child is reported before a wrong root type would be.
                return new ViewItemPaymentCountryNotFoundBinding((ConstraintLayout) view, appCompatImageView, appCompatTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewItemPaymentCountryNotFoundBinding inflate(LayoutInflater layoutInflater) {
        // Passing a null parent means the placeholder is neither attached nor given parent layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
