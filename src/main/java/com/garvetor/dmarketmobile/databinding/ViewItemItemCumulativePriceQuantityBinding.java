/*
 * Gives typed access to a ConstraintLayout row made of a primary text, a separator and a secondary
 * text. inflate creates the view detached, adds it to the given parent when asked, then hands it
 * to bind. bind looks up the three children in order and builds the holder only when all of them
 * exist.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemItemCumulativePriceQuantityBinding implements ViewBinding {
	private final ConstraintLayout rootView;

	public final AppCompatTextView primaryText;

	/**
	 * Held as a plain View because bind never casts it, so any widget type may serve as the
	 * separator.
	 */
	public final View separator;

	public final AppCompatTextView secondaryText;

	private ViewItemItemCumulativePriceQuantityBinding(ConstraintLayout rootView, AppCompatTextView primaryText, View separator, AppCompatTextView secondaryText) {
		this.rootView = rootView;
		this.primaryText = primaryText;
		this.separator = separator;
		this.secondaryText = secondaryText;
	}

	public static ViewItemItemCumulativePriceQuantityBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static ViewItemItemCumulativePriceQuantityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
		View view = layoutInflater.inflate(LayoutIds.view_item_item_cumulative_price_quantity, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(view);
		}
		return bind(view);
	}

	public static ViewItemItemCumulativePriceQuantityBinding bind(View view) {
		// Lookups run primary, separator, secondary, and id always names the last one tried. If
		// the separator is missing, the message reports cumulative_separator even when the
		// secondary text is also absent.
		int id = ResourceIds.cumulative_primary_text;
		AppCompatTextView primaryText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
		if (primaryText != null) {
			id = ResourceIds.cumulative_separator;
			View separator = ViewBindings.findChildViewById(view, id);
			if (separator != null) {
				id = ResourceIds.cumulative_secondary_text;
				AppCompatTextView secondaryText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
				if (secondaryText != null) {
					// The root cast assumes the layout's top element is a ConstraintLayout.
					return new ViewItemItemCumulativePriceQuantityBinding((ConstraintLayout) view, primaryText, separator, secondaryText);
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
