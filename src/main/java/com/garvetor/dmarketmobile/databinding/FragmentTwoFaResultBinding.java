/*
 * Binds the TwoFa result layout: a done button, two image views and a message text. inflate builds
 * the root from LayoutIds.fragmentTwoFaResult and hands it to bind. bind looks up the four
 * children by id and throws a NullPointerException naming the first one missing. Otherwise it
 * returns an instance whose root is the cast root view.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment two fa result view.
 */
public final class FragmentTwoFaResultBinding implements ViewBinding {
    /**
     * Returned by getRoot; requires the layout's top view to be a ConstraintLayout.
     */
    private final ConstraintLayout root;

    /** The doneButton view. */
    public final MaterialButton doneButton;

    /** The statusIcon view. */
    public final AppCompatImageView statusIcon;

    /** The messageText view. */
    public final AppCompatTextView messageText;

    /** The secondaryIcon view. */
    public final AppCompatImageView secondaryIcon;

    /**
     * statusIcon and secondaryIcon share a type, so their positions must match bind's lookup
     * order, or they would be swapped without a compile error.
     */
    private FragmentTwoFaResultBinding(final ConstraintLayout root,
                                       final MaterialButton doneButton,
                                       final AppCompatImageView statusIcon,
                                       final AppCompatTextView messageText,
                                       final AppCompatImageView secondaryIcon) {
        this.root = root;
        this.doneButton = doneButton;
        this.statusIcon = statusIcon;
        this.messageText = messageText;
        this.secondaryIcon = secondaryIcon;
    }

    /** Inflates the binding and optionally attaches it to the parent. */
    @NonNull
    public static FragmentTwoFaResultBinding inflate(@NonNull
    final LayoutInflater inflater, @Nullable
    final ViewGroup parent,
                                                              final boolean attachToParent) {
        // Inflated without attaching; parent, when given, only supplies layout parameters until
        // addView runs.
        final View root = inflater.inflate(LayoutIds.fragmentTwoFaResult, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the provided view to this binding. */
    @NonNull
    public static FragmentTwoFaResultBinding bind(@NonNull
    final View rootView) {
        // Assigned before each lookup, so it names the missing view if a break occurs.
        int id;
        missingId: {
            id = ResourceIds.twoFaResultDoneButton;
            final MaterialButton doneButton = (MaterialButton) ViewBindings
                    .findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }
            id = ResourceIds.twoFaResultStatusIcon;
            final AppCompatImageView statusIcon = (AppCompatImageView) ViewBindings
                    .findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }
            id = ResourceIds.twoFaResultMessageText;
            final AppCompatTextView messageText = (AppCompatTextView) ViewBindings
                    .findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            // The second image view, under its own id; it fills secondaryIcon, not statusIcon.
            id = ResourceIds.twoFaResultSecondaryIcon;
            final AppCompatImageView secondaryIcon = (AppCompatImageView) ViewBindings
                    .findChildViewById(rootView, id);
            if (secondaryIcon == null) {
                break missingId;
            }
            // Reached only when all four lookups returned non-null views.
            return new FragmentTwoFaResultBinding((ConstraintLayout) rootView,
                    doneButton, statusIcon,
                    messageText, secondaryIcon);
        }
        // Example: if doneButton and statusIcon are found but messageText is not, id equals
        // ResourceIds.twoFaResultMessageText, and the message names that resource.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Inflates the binding without attaching it to a parent. */
    @NonNull
    public static FragmentTwoFaResultBinding inflate(@NonNull
    final LayoutInflater inflater) {
        // Null parent and no attachment, so addView is skipped.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
