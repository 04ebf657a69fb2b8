/*
 * Wraps the option-element layout, a ConstraintLayout with an icon and a label, so callers reach
 * both children through typed fields instead of repeated lookups. Both inflate overloads end in
 * bind, which resolves the two children once and throws if either is absent.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemHistoryOptionsOptionElementBinding implements ViewBinding {
	private final ConstraintLayout rootView;

	public final AppCompatImageView icon;

	public final AppCompatTextView label;

	private ViewItemHistoryOptionsOptionElementBinding(ConstraintLayout rootView, AppCompatImageView icon, AppCompatTextView label) {
		this.rootView = rootView;
		this.icon = icon;
		this.label = label;
	}

	public static ViewItemHistoryOptionsOptionElementBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static ViewItemHistoryOptionsOptionElementBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
		// Inflation always passes false for attach, so the parent only supplies layout parameters.
		// Attaching is done by hand below, so attachToParent true needs a non-null viewGroup.
		View view = layoutInflater.inflate(LayoutIds.view_item_history_options_option_element, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(view);
		}
		return bind(view);
	}

	public static ViewItemHistoryOptionsOptionElementBinding bind(View view) {
		// id is reassigned before each lookup so the exception names the first missing child. If
		// the icon is found but the label is not, id holds history_option_label when the throw
		// runs.
		int id = ResourceIds.history_option_icon;
		AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
		if (icon != null) {
			id = ResourceIds.history_option_label;
			AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
			if (label != null) {
				return new ViewItemHistoryOptionsOptionElementBinding((ConstraintLayout) view, icon, label);
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
