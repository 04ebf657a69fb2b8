/*
 * Binds the twelve required children of one screen layout to typed fields: an action bar, title
 * and subtitle texts, three icons, three texts, a submit button, a check box and a message text.
 * inflate builds the tree from its layout resource and calls bind. bind looks up each child by id
 * in a fixed order, casts it, and constructs the object only after all twelve are found. The first
 * missing child stops the chain and becomes a NullPointerException carrying its resource name.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentQiwiPseudoWidgetBinding implements ViewBinding {
    @NonNull
    public final ActionBarView actionBar;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button submitButton;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so it is reached only from bind. bind passes the root cast to ConstraintLayout and
     * twelve views it has already checked for null; nothing is checked again here.
     */
    private FragmentQiwiPseudoWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarView actionBar,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull AppCompatImageView iconOne,
            @NonNull TextView textOne, @NonNull AppCompatImageView iconTwo, @NonNull TextView textTwo,
            @NonNull AppCompatImageView iconThree, @NonNull TextView textThree, @NonNull Button submitButton,
            @NonNull AppCompatCheckBox checkBox, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconOne = iconOne;
        this.textOne = textOne;
        this.iconTwo = iconTwo;
        this.textTwo = textTwo;
        this.iconThree = iconThree;
        this.textThree = textThree;
        this.submitButton = submitButton;
        this.checkBox = checkBox;
        this.messageText = messageText;
    }

    /**
     * Inflates with no parent, so no layout params are generated for the root, and never attaches.
     */
    @NonNull
    public static FragmentQiwiPseudoWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQiwiPseudoWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's root rather than the parent.
        // Attaching happens in the branch below, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.fragmentQiwiPseudoWidget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run from the action bar down to the message text. Because id is overwritten before
     * each lookup, its final value names the first view that came back null. If only the check box
     * were absent, the ten views before it would be found and id would hold the check box's id at
     * the throw.
     */
    @NonNull
    public static FragmentQiwiPseudoWidgetBinding bind(@NonNull View rootView) {
        int id = ResourceIds.qiwiActionBar;
        // findChildViewById skips the root itself and searches its descendants. A view with the
        // right id but a different class makes this cast throw ClassCastException rather than the
        // missing-view error.
        ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
        if (actionBar != null) {
            id = ResourceIds.qiwiTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ResourceIds.qiwiSubtitleText;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = ResourceIds.qiwiIconOne;
                    AppCompatImageView iconOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (iconOne != null) {
                        id = ResourceIds.qiwiTextOne;
                        TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textOne != null) {
                            id = ResourceIds.qiwiIconTwo;
                            AppCompatImageView iconTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (iconTwo != null) {
                                id = ResourceIds.qiwiTextTwo;
                                TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textTwo != null) {
                                    id = ResourceIds.qiwiIconThree;
                                    AppCompatImageView iconThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (iconThree != null) {
                                        id = ResourceIds.qiwiTextThree;
                                        TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textThree != null) {
                                            id = ResourceIds.qiwiSubmitButton;
                                            Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                            if (submitButton != null) {
                                                id = ResourceIds.qiwiCheckBox;
                                                AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
                                                if (checkBox != null) {
                                                    id = ResourceIds.qiwiMessageText;
                                                    TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (messageText != null) {
                                                        // Reached only with all twelve locals non-null. The
                                                        // root cast requires the layout's root to be a
                                                        // ConstraintLayout.
                                                        return new FragmentQiwiPseudoWidgetBinding(
                                                                (ConstraintLayout) rootView, actionBar, titleText, subtitleText, iconOne,
                                                                textOne, iconTwo, textTwo, iconThree, textThree, submitButton, checkBox,
                                                                messageText);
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
        // Reached only after a failed lookup. getResourceName converts the int id to its
        // package:type/entry name, and throws Resources.NotFoundException itself if the id is
        // unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root handed to bind, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
