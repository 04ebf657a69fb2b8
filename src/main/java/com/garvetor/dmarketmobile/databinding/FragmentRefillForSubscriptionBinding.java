/*
 * Wraps the refill-for-subscription layout. It either inflates the layout or takes an already
 * inflated view, then looks up each required child by id and keeps typed references in public
 * final fields. Both inflate overloads end in bind, which is where all views are found. A missing
 * child stops the lookup and becomes a NullPointerException naming that id. The root
 * ConstraintLayout is also exposed as contentContainer, so that field and the private root point
 * at one object.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per required view. All fields are set once in the private constructor, and
 * only bind calls it, so an instance exists only after every view was found.
 */
public final class FragmentRefillForSubscriptionBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy, returned by getRoot. It is the same object as
     * contentContainer.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ActionBarView actionBar;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView balanceText;

    @NonNull
    public final MaterialButton cancelButton;

    /**
     * Not looked up by id: bind casts the root view itself into this field.
     */
    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final AppCompatTextView currencyText;

    @NonNull
    public final AppCompatTextView feeText;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final AppCompatTextView totalText;

    /**
     * Only bind calls this. The parameter order follows the lookup order in bind, not the field
     * order. Many neighbouring parameters are AppCompatTextView, so an argument list that drifts
     * out of order would still compile and silently swap views.
     */
    private FragmentRefillForSubscriptionBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ActionBarView actionBar,
            @NonNull final AppCompatTextView headerText,
            @NonNull final AppCompatImageView iconImage,
            @NonNull final AppCompatTextView balanceText,
            @NonNull final AppCompatTextView amountText,
            @NonNull final AppCompatTextView currencyText,
            @NonNull final MaterialButton submitButton,
            @NonNull final LoadingView loadingView,
            @NonNull final AppCompatTextView feeText,
            @NonNull final AppCompatTextView totalText,
            @NonNull final ConstraintLayout contentContainer,
            @NonNull final MaterialButton cancelButton,
            @NonNull final AppCompatTextView noteText) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.headerText = headerText;
        this.iconImage = iconImage;
        this.balanceText = balanceText;
        this.amountText = amountText;
        this.currencyText = currencyText;
        this.submitButton = submitButton;
        this.loadingView = loadingView;
        this.feeText = feeText;
        this.totalText = totalText;
        this.contentContainer = contentContainer;
        this.cancelButton = cancelButton;
        this.noteText = noteText;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is
     * attached nowhere. The caller adds getRoot() itself.
     */
    @NonNull
    public static FragmentRefillForSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it receives addView.
     */
    @NonNull
    public static FragmentRefillForSubscriptionBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params for the
        // root from that parent while leaving it detached. This way bind receives the layout root
        // rather than the parent.
        final View root = inflater.inflate(LayoutIds.fragment_refill_for_subscription, parent, false);
        // The view is attached by hand here, after inflation and before binding.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each required child under rootView in a fixed order and fails on the first one
     * missing. rootView must be a ConstraintLayout, since it is cast for both contentContainer and
     * the root field. A child of the wrong class raises ClassCastException at its cast instead of
     * the missing-view error.
     */
    @NonNull
    public static FragmentRefillForSubscriptionBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: any lookup that returns null breaks out while id still holds the id that
        // failed. Only a complete pass reaches the return inside the block.
        missingId: {
            id = ResourceIds.action_bar;
            ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = ResourceIds.header_text;
            AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = ResourceIds.icon_image;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.balance_text;
            AppCompatTextView balanceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = ResourceIds.amount_text;
            AppCompatTextView amountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = ResourceIds.currency_text;
            AppCompatTextView currencyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (currencyText == null) {
                break missingId;
            }

            id = ResourceIds.submit_button;
            MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ResourceIds.loading_view;
            LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = ResourceIds.fee_text;
            AppCompatTextView feeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (feeText == null) {
                break missingId;
            }

            id = ResourceIds.total_text;
            AppCompatTextView totalText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // The root is cast here, partway through the lookups. A root of another class
            // therefore throws ClassCastException before cancel_button and note_text are searched.
            ConstraintLayout contentContainer = (ConstraintLayout) rootView;

            id = ResourceIds.cancel_button;
            MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = ResourceIds.note_text;
            AppCompatTextView noteText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            // rootView is cast again for the root field; it is the same object already stored as
            // contentContainer.
            return new FragmentRefillForSubscriptionBinding((ConstraintLayout) rootView, actionBar, headerText,
                    iconImage, balanceText, amountText, currencyText, submitButton, loadingView, feeText, totalText,
                    contentContainer, cancelButton, noteText);
        }
        // Reached only through a break. For example, if fee_text is absent, id still equals
        // ResourceIds.fee_text, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root as ConstraintLayout, narrowing the View type that ViewBinding declares.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
