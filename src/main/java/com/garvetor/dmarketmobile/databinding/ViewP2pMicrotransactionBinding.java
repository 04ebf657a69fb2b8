/*
 * Binds the microtransaction row layout, a ConstraintLayout with an image, a price label and
 * value, a status text, two barriers and two plain views. inflate creates the layout and passes it
 * to bind, which finds the eight children in a fixed order and hands them, with the cast root, to
 * the private constructor. Each public field is therefore non-null once a binding exists. The
 * first missing child stops binding with a NullPointerException that names its id.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewP2pMicrotransactionBinding implements ViewBinding {

    /**
     * Both barriers are ConstraintLayout helpers that carry no content, yet bind fails if either
     * one is absent.
     */
    public final Barrier bottomBarrier;

    /**
     * Like separator, typed as plain View, so its lookup needs no cast.
     */
    public final View bottomDivider;

    public final ImageView image;

    public final TextView priceLabel;

    public final TextView priceValue;

    /**
     * getRoot returns this already narrowed to ConstraintLayout, so callers need no cast.
     */
    private final ConstraintLayout rootView;

    public final TextView status;

    public final View separator;

    public final Barrier topBarrier;

    private ViewP2pMicrotransactionBinding(ConstraintLayout constraintLayout, View separator, Barrier topBarrier, ImageView image, TextView priceLabel, TextView priceValue, TextView status, Barrier bottomBarrier, View bottomDivider) {
        this.rootView = constraintLayout;
        this.separator = separator;
        this.topBarrier = topBarrier;
        this.image = image;
        this.priceLabel = priceLabel;
        this.priceValue = priceValue;
        this.status = status;
        this.bottomBarrier = bottomBarrier;
        this.bottomDivider = bottomDivider;
    }

    /**
     * attachToParent true requires a non-null viewGroup, since the view is added to it directly;
     * with false the parent only supplies layout params.
     */
    public static ViewP2pMicrotransactionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view;
        view = layoutInflater.inflate(LayoutIds.view_p2p_microtransaction, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ViewP2pMicrotransactionBinding bind(View view) {
        // Looks up each required child in turn; the id of the first missing one is reported.
        int id;
        // separator is checked first, so a layout missing both it and image reports the separator
        // id.
        id = ResourceIds.p2p_microtransaction_separator;
        View separator = ViewBindings.findChildViewById(view, id);
        if (separator != null) {
            id = ResourceIds.p2p_microtransaction_top_barrier;
            Barrier topBarrier = (Barrier) ViewBindings.findChildViewById(view, id);
            if (topBarrier != null) {
                id = ResourceIds.p2p_microtransaction_image;
                ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
                if (image != null) {
                    id = ResourceIds.p2p_microtransaction_price_label;
                    TextView priceLabel = (TextView) ViewBindings.findChildViewById(view, id);
                    if (priceLabel != null) {
                        id = ResourceIds.p2p_microtransaction_price_value;
                        TextView priceValue = (TextView) ViewBindings.findChildViewById(view, id);
                        if (priceValue != null) {
                            id = ResourceIds.p2p_microtransaction_status;
                            TextView status = (TextView) ViewBindings.findChildViewById(view, id);
                            if (status != null) {
                                id = ResourceIds.p2p_microtransaction_bottom_barrier;
                                Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(view, id);
                                if (bottomBarrier != null) {
                                    id = ResourceIds.p2p_microtransaction_bottom_divider;
                                    View bottomDivider = ViewBindings.findChildViewById(view, id);
                                    if (bottomDivider != null) {
                                        // The cast throws ClassCastException when the inflated
                                        // root is not a ConstraintLayout.
                                        return new ViewP2pMicrotransactionBinding((ConstraintLayout) view, separator, topBarrier, image, priceLabel, priceValue, status, bottomBarrier, bottomDivider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling through a failed null check; getResourceName renders the last
        // assigned id as package:type/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewP2pMicrotransactionBinding inflate(LayoutInflater layoutInflater) {
        // Convenience form with no parent, so the row is created detached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
