/*
 * Binds the smile-mark review layout: three MaterialButtons (bad, neutral, good), a
 * ConstraintLayout Flow helper and a label. bind looks them up in that order under the
 * ConstraintLayout root and stores them. The inflate overloads only create the tree and call bind.
 * A missing id ends binding with a NullPointerException naming it.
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

public final class FragmentReviewSmileMarkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton badSmileButton;

    /**
     * Flow is a ConstraintLayout helper found by id like a child view; this class does not set
     * which views it references.
     */
    @NonNull
    public final Flow smileFlow;

    /**
     * Looked up by smile_mark_label. Its id therefore differs from the label ids of the numeric,
     * stars, Trustpilot and yes/no bindings, even though the field name is the same.
     */
    @NonNull
    public final TextView markLabel;

    @NonNull
    public final MaterialButton neutralSmileButton;

    @NonNull
    public final MaterialButton goodSmileButton;

    /**
     * The three MaterialButton parameters sit side by side, so a reordered call in bind would
     * compile and swap buttons; keep both orders aligned.
     */
    private FragmentReviewSmileMarkBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final MaterialButton badSmileButton,
            @NonNull final MaterialButton neutralSmileButton,
            @NonNull final MaterialButton goodSmileButton,
            @NonNull final Flow smileFlow,
            @NonNull final TextView markLabel) {
        this.rootView = rootView;
        this.badSmileButton = badSmileButton;
        this.neutralSmileButton = neutralSmileButton;
        this.goodSmileButton = goodSmileButton;
        this.smileFlow = smileFlow;
        this.markLabel = markLabel;
    }

    @NonNull
    public static FragmentReviewSmileMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it receives addView.
     */
    @NonNull
    public static FragmentReviewSmileMarkBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(LayoutIds.fragment_review_smile_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches only beneath rootView. The buttons are looked up before the flow, so a layout
     * missing both a button and the flow reports the button.
     */
    @NonNull
    public static FragmentReviewSmileMarkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.bad_smile_button;
            MaterialButton badSmileButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (badSmileButton == null) {
                break missingId;
            }

            id = ResourceIds.neutral_smile_button;
            MaterialButton neutralSmileButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (neutralSmileButton == null) {
                break missingId;
            }

            id = ResourceIds.good_smile_button;
            MaterialButton goodSmileButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (goodSmileButton == null) {
                break missingId;
            }

            id = ResourceIds.smile_flow;
            Flow smileFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (smileFlow == null) {
                break missingId;
            }

            id = ResourceIds.smile_mark_label;
            TextView markLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (markLabel == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout happens last, after all five children were found.
            return new FragmentReviewSmileMarkBinding((ConstraintLayout) rootView, badSmileButton, neutralSmileButton,
                    goodSmileButton, smileFlow, markLabel);
        }
        // Reached only via break, with id set to the lookup that returned null; its full resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
