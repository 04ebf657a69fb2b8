/*
 * Inflates the p2p exchange warning layout and binds seven required children: two
 * SimpleDraweeViews, an icon, title and message text, and confirm and cancel buttons. The inflate
 * overloads delegate to bind. bind resolves the IDs in the order image, icon, title, banner,
 * confirm, cancel, message, and the first absent view aborts with its resource name. getRoot
 * returns the view passed to bind, which is cast to ConstraintLayout. No separate field aliases
 * that root.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentP2pExchangeWarningBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final SimpleDraweeView banner;

    public final Button cancelButton;

    public final Button confirmButton;

    public final SimpleDraweeView image;

    public final AppCompatImageView icon;

    public final TextView messageText;

    public final TextView titleText;

    /**
     * image and banner share a type, and so do confirmButton and cancelButton. bind must pass them
     * in this order, or the fields would silently swap.
     */
    private FragmentP2pExchangeWarningBinding(ConstraintLayout rootView, SimpleDraweeView image,
            AppCompatImageView icon, TextView titleText, SimpleDraweeView banner,
            Button confirmButton, Button cancelButton, TextView messageText) {
        this.rootView = rootView;
        this.image = image;
        this.icon = icon;
        this.titleText = titleText;
        this.banner = banner;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
    }

    public static FragmentP2pExchangeWarningBinding inflate(LayoutInflater inflater) {
        return FragmentP2pExchangeWarningBinding.inflate(inflater, null, false);
    }

    /**
     * Calling this with attachToParent true and a null parent fails at addView.
     */
    public static FragmentP2pExchangeWarningBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params, and attaching happens below. This keeps
        // the new root, not the parent, as the view that bind searches.
        View root = inflater.inflate(LayoutIds.fragment_p2p_exchange_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentP2pExchangeWarningBinding.bind(root);
    }

    public static FragmentP2pExchangeWarningBinding bind(View rootView) {
        int id;
        // id always holds the ID of the lookup in progress. That lets the error path below name
        // exactly the view that was missing when a break leaves this block.
        missingId: {
            id = ResourceIds.p2p_exchange_warning_image;
            SimpleDraweeView image = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ResourceIds.p2p_exchange_warning_icon;
            // The cast requires an AppCompatImageView, so a different view type under this ID
            // throws ClassCastException rather than taking the missing-view path.
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ResourceIds.p2p_exchange_warning_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.p2p_exchange_warning_banner;
            SimpleDraweeView banner = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = ResourceIds.p2p_exchange_warning_confirm_button;
            Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = ResourceIds.p2p_exchange_warning_cancel_button;
            Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = ResourceIds.p2p_exchange_warning_message;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The root is cast only after all seven children are found. A root of the wrong type
            // is therefore reported only when every child is present.
            return new FragmentP2pExchangeWarningBinding((ConstraintLayout) rootView, image, icon, titleText, banner,
                    confirmButton, cancelButton, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the resource name resolved from the last assigned id, not the raw
        // integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
