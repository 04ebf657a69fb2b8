/*
 * Gives typed access to a ConstraintLayout row holding a title text, a divider and a quantity
 * text. Both inflate overloads end in bind, which resolves the three children in order and only
 * then builds the holder.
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

public final class ViewItemItemSubtitleQuantityBinding implements ViewBinding {
	private final ConstraintLayout rootView;

	/**
	 * Kept as a plain View; bind never casts it, so any widget may serve as the divider.
	 */
	public final View divider;

	public final AppCompatTextView quantity;

	public final AppCompatTextView title;

	private ViewItemItemSubtitleQuantityBinding(ConstraintLayout rootView, AppCompatTextView title, View divider, AppCompatTextView quantity) {
		this.rootView = rootView;
		this.title = title;
		this.divider = divider;
		this.quantity = quantity;
	}

	public static ViewItemItemSubtitleQuantityBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static ViewItemItemSubtitleQuantityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
		// The inflater never attaches. Adding to viewGroup happens below only when attachToParent
		// is true, so a null viewGroup is acceptable only with false.
		View view = layoutInflater.inflate(LayoutIds.view_item_item_subtitle_quantity, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(view);
		}
		return bind(view);
	}

	public static ViewItemItemSubtitleQuantityBinding bind(View view) {
		// id tracks the current lookup. If title and divider are found but the quantity is not,
		// the message names subtitle_quantity_value.
		int id = ResourceIds.subtitle_quantity_title;
		AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
		if (title != null) {
			id = ResourceIds.subtitle_quantity_divider;
			View divider = ViewBindings.findChildViewById(view, id);
			if (divider != null) {
				id = ResourceIds.subtitle_quantity_value;
				AppCompatTextView quantity = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
				if (quantity != null) {
					return new ViewItemItemSubtitleQuantityBinding((ConstraintLayout) view, title, divider, quantity);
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
