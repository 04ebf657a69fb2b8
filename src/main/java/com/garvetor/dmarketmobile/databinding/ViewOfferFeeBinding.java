/*
 * Wraps the offer-fee layout, whose root is a single AppCompatTextView with no child views to look
 * up. inflate builds the view and hands it to bind, which casts it and stores it as the root that
 * getRoot returns.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewOfferFeeBinding implements ViewBinding {

    private final AppCompatTextView rootView;

    private ViewOfferFeeBinding(AppCompatTextView appCompatTextView) {
        this.rootView = appCompatTextView;
    }

    public static ViewOfferFeeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view;
        // Passing false stops the inflater from attaching the view, while the parent still
        // supplies layout params; the view is attached below only when asked.
        view = layoutInflater.inflate(LayoutIds.view_offer_fee, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ViewOfferFeeBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        else {
            // A root that is not an AppCompatTextView fails here with ClassCastException.
            return new ViewOfferFeeBinding((AppCompatTextView) view);
        }
    }

    public static ViewOfferFeeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }
}
