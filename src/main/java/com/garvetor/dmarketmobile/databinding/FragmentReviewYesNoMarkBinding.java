/*
 * Binds the yes/no mark review layout: a Flow helper, yes and no MaterialButtons and a label
 * beneath a ConstraintLayout root. bind looks up choice_flow, yes_button, yes_no_mark_label, then
 * no_button, and stores the views; inflate only creates the tree and delegates. A missing id stops
 * binding with a NullPointerException that names it.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentReviewYesNoMarkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Flow choiceFlow;

    @NonNull
    public final MaterialButton yesButton;

    @NonNull
    public final TextView markLabel;

    @NonNull
    public final MaterialButton noButton;

    /**
     * yesButton and noButton share a type and are separated only by markLabel, so a reordered
     * argument list would swap them silently; keep bind's call aligned.
     */
    private FragmentReviewYesNoMarkBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final Flow choiceFlow,
            @NonNull final MaterialButton yesButton,
            @NonNull final TextView markLabel,
            @NonNull final MaterialButton noButton) {
        this.rootView = rootView;
        this.choiceFlow = choiceFlow;
        this.yesButton = yesButton;
        this.markLabel = markLabel;
        this.noButton = noButton;
    }

    @NonNull
    public static FragmentReviewYesNoMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it receives addView.
     */
    @NonNull
    public static FragmentReviewYesNoMarkBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(LayoutIds.fragment_review_yes_no_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each search. For example, if only no_button is missing, the three
     * earlier lookups succeed and the error names no_button.
     */
    @NonNull
    public static FragmentReviewYesNoMarkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.choice_flow;
            Flow choiceFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (choiceFlow == null) {
                break missingId;
            }

            id = ResourceIds.yes_button;
            MaterialButton yesButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (yesButton == null) {
                break missingId;
            }

            id = ResourceIds.yes_no_mark_label;
            TextView markLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (markLabel == null) {
                break missingId;
            }

            id = ResourceIds.no_button;
            MaterialButton noButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (noButton == null) {
                break missingId;
            }

            // The root cast happens last, after every child lookup succeeded.
            return new FragmentReviewYesNoMarkBinding((ConstraintLayout) rootView, choiceFlow, yesButton, markLabel,
                    noButton);
        }
        // Converts the failing id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
