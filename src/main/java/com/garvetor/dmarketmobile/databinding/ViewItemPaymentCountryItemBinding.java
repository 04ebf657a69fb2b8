/*
 * Binds a ConstraintLayout row that holds a flag image and a name label. The row can be inflated
 * from view_item_payment_country_item, or an existing view can be wrapped with bind. Both inflate
 * overloads end in bind, which checks for the flag, then the name, and only then casts the root.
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

public final class ViewItemPaymentCountryItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView flag;
    public final AppCompatTextView name;

    private ViewItemPaymentCountryItemBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.flag = appCompatImageView;
        this.name = appCompatTextView;
    }

    public static ViewItemPaymentCountryItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attach false, inflate returns the row itself and not the parent, which is what bind
        // needs. viewGroup still supplies the row's layout params.
        View inflate = layoutInflater.inflate(LayoutIds.view_item_payment_country_item, viewGroup, false);
        if (attachToParent) {
            // The row is added to the parent before bind runs, so if bind throws, the view has
            // already been added.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewItemPaymentCountryItemBinding bind(View view) {
        // id tracks the child being looked up, so a missing name is reported as name only after
        // the flag was found.
        int id = ResourceIds.flag;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = ResourceIds.name;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView != null) {
                // The root is cast to ConstraintLayout only after both children are found. A root
                // of another type fails here with ClassCastException.
                return new ViewItemPaymentCountryItemBinding((ConstraintLayout) view, appCompatImageView, appCompatTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewItemPaymentCountryItemBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the row is inflated without parent layout params and is not attached
        // anywhere.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
