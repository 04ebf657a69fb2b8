/*
 * Gives typed access to a FrameLayout holding a placeholder view and a message text. Both inflate
 * overloads pass the new view to bind, which needs both children present before it builds the
 * holder.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemItemNoListDataBinding implements ViewBinding {
	private final FrameLayout rootView;

	public final AppCompatTextView message;

	public final View placeholder;

	/**
	 * The constructor takes placeholder before message, matching the lookup order in bind rather
	 * than the field order.
	 */
	private ViewItemItemNoListDataBinding(FrameLayout rootView, View placeholder, AppCompatTextView message) {
		this.rootView = rootView;
		this.placeholder = placeholder;
		this.message = message;
	}

	public static ViewItemItemNoListDataBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static ViewItemItemNoListDataBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
		View view = layoutInflater.inflate(LayoutIds.view_item_item_no_list_data, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(view);
		}
		return bind(view);
	}

	public static ViewItemItemNoListDataBinding bind(View view) {
		// The placeholder is looked up first and left untyped. If it is missing, id still holds
		// no_list_data_placeholder and the message lookup never runs.
		int id = ResourceIds.no_list_data_placeholder;
		View placeholder = ViewBindings.findChildViewById(view, id);
		if (placeholder != null) {
			id = ResourceIds.no_list_data_message;
			AppCompatTextView message = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
			if (message != null) {
				return new ViewItemItemNoListDataBinding((FrameLayout) view, placeholder, message);
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@Override
	public FrameLayout getRoot() {
		return rootView;
	}
}
