/*
 * Binds the row layout view_item_p2p_transaction, a ConstraintLayout that holds a card, avatars,
 * several text fields, a status icon, an action area, cancel and confirm buttons, and a
 * DealItemsLinearLayout for the deal's items. The inflate overloads create the row and hand it to
 * bind. bind looks up nineteen children one after another, each nested inside the previous null
 * check. If any child is absent, bind throws an exception naming that child's ID. Only when every
 * lookup succeeds is the root cast and all twenty views passed to the constructor. Callers then
 * update each part of the row through the public fields.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.fragment.p2ptransactions.view.DealItemsLinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemPelroTixBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The public fields are declared in a different order from the constructor parameters, so the
     * constructor, not the field list, decides which found view lands in which field.
     */
    public final View separator;
    public final TextView dealDate;
    public final TextView dealPrice;
    public final TextView dealTitle;
    public final SimpleDraweeView avatar;
    public final Barrier barrier;
    public final FrameLayout actionContainer;
    public final AppCompatImageView actionIcon;
    public final AppCompatImageView statusIcon;
    public final TextView amountText;
    public final Button cancelButton;
    public final CardView card;
    public final Button confirmButton;
    public final SimpleDraweeView counterpartyAvatar;
    public final AppCompatTextView counterpartyName;
    public final TextView feeText;
    public final DealItemsLinearLayout dealItems;
    /**
     * Filled from the child whose ID is transactionStatus, not an ID named status.
     */
    public final TextView status;
    public final TextView timeText;

    /**
     * The parameter order matches the lookup order in bind; for example, button is cancelButton
     * and button2 is confirmButton. Swapping adjacent parameters of the same type compiles but
     * wires the wrong views.
     */
    private ViewItemPelroTixBinding(ConstraintLayout constraintLayout, View view, Barrier barrier, TextView textView, SimpleDraweeView simpleDraweeView, TextView textView2, TextView textView3, DealItemsLinearLayout dealItemsLinearLayout, TextView textView4, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, SimpleDraweeView simpleDraweeView2, AppCompatImageView appCompatImageView2, FrameLayout frameLayout, TextView textView5, TextView textView6, Button button, Button button2, TextView textView7, CardView cardView) {
        this.rootView = constraintLayout;
        this.separator = view;
        this.barrier = barrier;
        this.dealTitle = textView;
        this.avatar = simpleDraweeView;
        this.dealPrice = textView2;
        this.dealDate = textView3;
        this.dealItems = dealItemsLinearLayout;
        this.status = textView4;
        this.statusIcon = appCompatImageView;
        this.counterpartyName = appCompatTextView;
        this.counterpartyAvatar = simpleDraweeView2;
        this.actionIcon = appCompatImageView2;
        this.actionContainer = frameLayout;
        this.amountText = textView5;
        this.feeText = textView6;
        this.cancelButton = button;
        this.confirmButton = button2;
        this.timeText = textView7;
        this.card = cardView;
    }

    public static ViewItemPelroTixBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attach false, inflate returns the row itself, which bind then casts to
        // ConstraintLayout. viewGroup still supplies layout params.
        View inflate = layoutInflater.inflate(LayoutIds.view_item_p2p_transaction, viewGroup, false);
        // The row is attached by hand, and only when asked. This happens before bind, so the
        // parent gains the row even if bind throws.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewItemPelroTixBinding bind(View view) {
        // id is overwritten before each lookup and read only by the final throw, so the message
        // always names the first child that was missing. For example, if cancelButton is absent,
        // the fifteen lookups from separator through feeText have passed, id holds cancelButton,
        // and the later lookups never run.
        int id = ResourceIds.separator;
        View separatorView = ViewBindings.findChildViewById(view, id);
        if (separatorView != null) {
            id = ResourceIds.barrier;
            // The Barrier must exist as a child even though rows usually just read it as a field;
            // its absence still aborts the bind.
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
            if (barrier != null) {
                id = ResourceIds.dealTitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = ResourceIds.avatar;
                    SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
                    if (simpleDraweeView != null) {
                        id = ResourceIds.dealPrice;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = ResourceIds.dealDate;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                                id = ResourceIds.dealItems;
                                // The deal items container is the project's own
                                // DealItemsLinearLayout. A view with this ID of any other class
                                // fails the cast with ClassCastException instead of reaching the
                                // throw.
                                DealItemsLinearLayout dealItemsLinearLayout = (DealItemsLinearLayout) ViewBindings.findChildViewById(view, id);
                                if (dealItemsLinearLayout != null) {
                                    // This is the lookup that fills the status field.
                                    id = ResourceIds.transactionStatus;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView4 != null) {
                                        id = ResourceIds.statusIcon;
                                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                        if (appCompatImageView != null) {
                                            id = ResourceIds.counterpartyName;
                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (appCompatTextView != null) {
                                                id = ResourceIds.counterpartyAvatar;
                                                // counterpartyAvatar is a second SimpleDraweeView,
                                                // separate from avatar, and is checked here only
                                                // after counterpartyName was found.
                                                SimpleDraweeView simpleDraweeView2 = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
                                                if (simpleDraweeView2 != null) {
                                                    id = ResourceIds.actionIcon;
                                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                    if (appCompatImageView2 != null) {
                                                        id = ResourceIds.actionContainer;
                                                        // The action area is a FrameLayout that is looked up
                                                        // after its icon, so a missing container is reported
                                                        // as actionContainer while actionIcon has already
                                                        // passed.
                                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                        if (frameLayout != null) {
                                                            id = ResourceIds.amountText;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView5 != null) {
                                                                id = ResourceIds.feeText;
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textView6 != null) {
                                                                    id = ResourceIds.cancelButton;
                                                                    // The cancel and confirm buttons are found by
                                                                    // different IDs but share the Button type. Their
                                                                    // order here sets which one becomes button and which
                                                                    // button2 in the constructor call.
                                                                    Button button = (Button) ViewBindings.findChildViewById(view, id);
                                                                    if (button != null) {
                                                                        id = ResourceIds.confirmButton;
                                                                        Button button2 = (Button) ViewBindings.findChildViewById(view, id);
                                                                        if (button2 != null) {
                                                                            id = ResourceIds.timeText;
                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (textView7 != null) {
                                                                                id = ResourceIds.card;
                                                                                // card is the last lookup. Reaching the return means
                                                                                // all nineteen children were found.
                                                                                CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
                                                                                if (cardView != null) {
                                                                                    // The root is cast to ConstraintLayout only at this
                                                                                    // point, so a root of the wrong type shows up as
                                                                                    // ClassCastException after every child check has
                                                                                    // passed.
                                                                                    return new ViewItemPelroTixBinding((ConstraintLayout) view, separatorView, barrier, textView, simpleDraweeView, textView2, textView3, dealItemsLinearLayout, textView4, appCompatImageView, appCompatTextView, simpleDraweeView2, appCompatImageView2, frameLayout, textView5, textView6, button, button2, textView7, cardView);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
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

    public static ViewItemPelroTixBinding inflate(LayoutInflater layoutInflater) {
        // Without a parent, the row is neither attached nor given parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
