/*
 * Gives typed access to the date-range layout. inflate builds it from
 * LayoutIds.dialogFragmentDateRange, and bind resolves the action bar, apply button and calendar
 * picker beneath a LinearLayout root, throwing if any of the three is missing.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.google.android.material.button.MaterialButton;
import com.savvi.rangedatepicker.CalendarPickerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFragmentDateRangeBinding implements ViewBinding {
    public final ActionBarView actionBar;
    public final MaterialButton applyButton;
    public final CalendarPickerView calendar;
    private final LinearLayout rootView;

    private DialogFragmentDateRangeBinding(LinearLayout rootView, ActionBarView actionBar, MaterialButton applyButton, CalendarPickerView calendar) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.applyButton = applyButton;
        this.calendar = calendar;
    }

    public static DialogFragmentDateRangeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFragmentDateRangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added manually afterwards, so bind always receives the layout
        // root. Passing attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(LayoutIds.dialogFragmentDateRange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFragmentDateRangeBinding bind(View rootView) {
        // Lookups run action bar, then apply button, then calendar, and each is reached only if
        // the previous one succeeded. The error therefore reports the first missing view in that
        // order.
        int id = ResourceIds.dateRangeActionBar;
        ActionBarView actionBarView = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
        if (actionBarView != null) {
            id = ResourceIds.dateRangeApplyButton;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (materialButton != null) {
                id = ResourceIds.dateRangeCalendar;
                CalendarPickerView calendarPickerView = (CalendarPickerView) ViewBindings.findChildViewById(rootView, id);
                if (calendarPickerView != null) {
                    // The root is cast, not looked up, so a layout whose root is not a
                    // LinearLayout fails here with ClassCastException even when all three children
                    // exist.
                    return new DialogFragmentDateRangeBinding((LinearLayout) rootView, actionBarView, materialButton, calendarPickerView);
                }
            }
        }
        // getResourceName turns the failed numeric ID into its package:type/entry name for the
        // exception text.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
