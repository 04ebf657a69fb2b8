/*
 * Binds a ConstraintLayout row with an image, title, subtitle, price, divider, status text and an
 * ItemView. The row can be inflated from view_item_sell_items, or an existing view can be wrapped.
 * Both inflate overloads hand the view to bind. bind looks up the seven children in order, each
 * nested in the previous null check, and throws with the ID of the first one missing. Only after
 * all seven are found does it cast the root and call the constructor.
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

import com.garvetor.dmarketmobile.presentation.view.ItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemSellItemsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Field declaration order differs from constructor parameter order, so the constructor decides
     * which found view lands in which field.
     */
    public final View divider;
    public final AppCompatImageView image;
    public final ItemView item;
    public final AppCompatTextView price;
    public final AppCompatTextView status;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;

    /**
     * Five of the parameters are AppCompatTextView and are told apart only by position: title,
     * subtitle, price, then status after the divider. Swapping any two compiles but wires the
     * wrong labels.
     */
    private ViewItemSellItemsBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, View view, AppCompatTextView appCompatTextView4, ItemView itemView) {
        this.rootView = constraintLayout;
        this.image = appCompatImageView;
        this.title = appCompatTextView;
        this.subtitle = appCompatTextView2;
        this.price = appCompatTextView3;
        this.divider = view;
        this.status = appCompatTextView4;
        this.item = itemView;
    }

    public static ViewItemSellItemsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attach false, inflate returns the row itself, which bind casts to ConstraintLayout.
        // viewGroup only supplies layout params.
        View inflate = layoutInflater.inflate(LayoutIds.view_item_sell_items, viewGroup, false);
        // The row is added to the parent by hand, and only on request. This happens before bind,
        // so the parent gains the row even if bind throws.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewItemSellItemsBinding bind(View view) {
        // id is overwritten before each lookup and read only by the final throw. For example, if
        // status is missing, the first five lookups have passed, id holds status, and the ItemView
        // is never looked up.
        int id = ResourceIds.image;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = ResourceIds.title;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView != null) {
                id = ResourceIds.subtitle;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView2 != null) {
                    id = ResourceIds.price;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (appCompatTextView3 != null) {
                        id = ResourceIds.divider;
                        // The divider is only required to be a View; any view class with this ID
                        // is accepted.
                        View dividerView = ViewBindings.findChildViewById(view, id);
                        if (dividerView != null) {
                            id = ResourceIds.status;
                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (appCompatTextView4 != null) {
                                id = ResourceIds.item;
                                // The ItemView is looked up last, so its class cast and presence
                                // are checked only after the six views before it were found.
                                ItemView itemView = (ItemView) ViewBindings.findChildViewById(view, id);
                                if (itemView != null) {
                                    // The root cast to ConstraintLayout happens only here, after
                                    // all children are found. A root of another type fails with
                                    // ClassCastException rather than the throw below.
                                    return new ViewItemSellItemsBinding((ConstraintLayout) view, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatTextView3, dividerView, appCompatTextView4, itemView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs for any failed lookup. getResourceName turns the numeric id into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewItemSellItemsBinding inflate(LayoutInflater layoutInflater) {
        // Passing a null parent means the row is neither attached nor given parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
