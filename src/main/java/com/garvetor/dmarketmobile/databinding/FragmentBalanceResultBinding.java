/*
 * Inflates or wraps fragment_balance_result, a LinearLayout root with an ActionBarView and a
 * FragmentContainerView, and exposes both. bind resolves the action bar and then the container,
 * failing with the name of the first one it cannot find. Both inflate overloads end in bind.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;

public final class FragmentBalanceResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ActionBarView actionBar;

    @NonNull
    public final FragmentContainerView resultContainer;

    private FragmentBalanceResultBinding(@NonNull LinearLayout rootView,
            @NonNull ActionBarView actionBar,
            @NonNull FragmentContainerView resultContainer) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.resultContainer = resultContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBalanceResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBalanceResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params during inflation. Attaching is done below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(LayoutIds.fragment_balance_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBalanceResultBinding bind(@NonNull View rootView) {
        int id;
        // If the action bar is found but the container is not, id is left as
        // ResourceIds.balanceResultContainer and becomes the reported name.
        missingId: {
            id = ResourceIds.balanceResultActionBar;
            ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = ResourceIds.balanceResultContainer;
            FragmentContainerView resultContainer = ViewBindings.findChildViewById(rootView, id);
            if (resultContainer == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and runs only after both lookups succeed.
            return new FragmentBalanceResultBinding((LinearLayout) rootView, actionBar,
                    resultContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
