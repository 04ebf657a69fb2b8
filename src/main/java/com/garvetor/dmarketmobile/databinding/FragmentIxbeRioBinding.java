/*
 * Inflates or wraps the fragment_balance_dmc layout, a ConstraintLayout root, and exposes a
 * MaterialButton, two AppCompatTextViews and a TextSwitcher as fields. Both inflate overloads
 * delegate to bind. bind checks four IDs in order and throws with the name of the first one
 * missing. bind accepts any ConstraintLayout root containing those four IDs, not only a freshly
 * inflated one.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class FragmentIxbeRioBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AppCompatTextView balanceText;

    @NonNull
    public final AppCompatTextView dmcText;

    /**
     * A TextSwitcher holds two child views and animates between them when its text changes. Those
     * children come from the layout or from a ViewFactory.
     */
    @NonNull
    public final TextSwitcher balanceSwitcher;

    private FragmentIxbeRioBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton actionButton, @NonNull AppCompatTextView balanceText,
            @NonNull AppCompatTextView dmcText, @NonNull TextSwitcher balanceSwitcher) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.balanceText = balanceText;
        this.dmcText = dmcText;
        this.balanceSwitcher = balanceSwitcher;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIxbeRioBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIxbeRioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout inflated is fragment_balance_dmc, with attachToRoot false. The manual attach
        // below requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.fragment_balance_dmc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIxbeRioBinding bind(@NonNull View rootView) {
        int id;
        // id holds the lookup in progress. If the button and balance text are found but the next
        // view is not, the break leaves id equal to ResourceIds.ixbeRioText, and that name is
        // reported.
        missingId: {
            id = ResourceIds.ixbeRioActionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.ixbeRioBalanceText;
            AppCompatTextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = ResourceIds.ixbeRioText;
            AppCompatTextView dmcText = ViewBindings.findChildViewById(rootView, id);
            if (dmcText == null) {
                break missingId;
            }

            id = ResourceIds.ixbeRioSwitcher;
            TextSwitcher balanceSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (balanceSwitcher == null) {
                break missingId;
            }

            // The constructor is reached only after all four lookups succeed. The cast requires a
            // ConstraintLayout root.
            return new FragmentIxbeRioBinding((ConstraintLayout) rootView, actionButton,
                    balanceText, dmcText, balanceSwitcher);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
