/*
 * Wraps a layout whose root is a single TextView, so the same TextView is reached through both
 * getRoot and titleView. The inflate overloads create the view and then pass it to bind, which
 * casts it and builds the binding.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ViewItemNewTargetEditorTitleBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView titleView;

    /**
     * bind passes the same TextView for both parameters, so rootView and titleView are the same
     * object.
     */
    private ViewItemNewTargetEditorTitleBinding(TextView textView, TextView textView2) {
        this.rootView = textView;
        this.titleView = textView2;
    }

    public static ViewItemNewTargetEditorTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach false makes inflate return the TextView itself rather than the
        // parent. The view is then added by hand only when attachToParent is true.
        View inflate = layoutInflater.inflate(LayoutIds.view_item_new_target_editor_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewItemNewTargetEditorTitleBinding bind(View view) {
        // A null view throws NullPointerException with the message rootView. A root that is not a
        // TextView fails the cast with ClassCastException.
        if (view != null) {
            TextView textView = (TextView) view;
            return new ViewItemNewTargetEditorTitleBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    public static ViewItemNewTargetEditorTitleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
