/*
 * Binds a view with an icon, a title, amount and currency texts, and a balance AppCompatTextView.
 * Only bind exists; it takes a view that is already inflated and stores the root without a cast.
 * It finds the five children in order and builds the binding only when all are present, so every
 * public field is non-null. A missing child ends binding with a NullPointerException that names
 * its id.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewP2pMicrotransactionCurrentBinding implements ViewBinding {

    /**
     * The only child that must be an AppCompatTextView; a plain TextView under that id would fail
     * the cast in bind.
     */
    public final AppCompatTextView balance;

    public final TextView amount;

    public final TextView currency;

    public final ImageView icon;

    /**
     * Plain View, so any root class is accepted without a cast.
     */
    private final View rootView;

    public final TextView title;

    private ViewP2pMicrotransactionCurrentBinding(View view, ImageView icon, TextView title, TextView amount, TextView currency, AppCompatTextView balance) {
        this.rootView = view;
        this.icon = icon;
        this.title = title;
        this.amount = amount;
        this.currency = currency;
        this.balance = balance;
    }

    public static ViewP2pMicrotransactionCurrentBinding bind(View view) {
        // Looks up each required child in turn; the id of the first missing one is reported.
        int id;
        id = ResourceIds.p2p_microtransaction_current_icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = ResourceIds.p2p_microtransaction_current_title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = ResourceIds.p2p_microtransaction_current_amount;
                TextView amount = (TextView) ViewBindings.findChildViewById(view, id);
                if (amount != null) {
                    id = ResourceIds.p2p_microtransaction_current_currency;
                    TextView currency = (TextView) ViewBindings.findChildViewById(view, id);
                    if (currency != null) {
                        id = ResourceIds.p2p_microtransaction_current_balance;
                        // balance is looked up last, so this runs only after the other four
                        // resolve; if balance alone is missing, the message names
                        // p2p_microtransaction_current_balance.
                        AppCompatTextView balance = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (balance != null) {
                            return new ViewP2pMicrotransactionCurrentBinding(view, icon, title, amount, currency, balance);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
