/*
 * Wraps a FrameLayout that hosts a single RecyclerView, so callers reach the list without a lookup
 * of their own. inflate produces the view detached, optionally adds it to the parent, then bind
 * resolves the list.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemItemHorizontalItemsListBinding implements ViewBinding {
	private final FrameLayout rootView;

	public final RecyclerView list;

	private ViewItemItemHorizontalItemsListBinding(FrameLayout rootView, RecyclerView list) {
		this.rootView = rootView;
		this.list = list;
	}

	public static ViewItemItemHorizontalItemsListBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static ViewItemItemHorizontalItemsListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
		// attach is always false here; the manual addView below is what honours attachToParent, so
		// a true flag requires a non-null viewGroup.
		View view = layoutInflater.inflate(LayoutIds.view_item_item_horizontal_items_list, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(view);
		}
		return bind(view);
	}

	public static ViewItemItemHorizontalItemsListBinding bind(View view) {
		// A missing list ends in a NullPointerException naming horizontal_items_list, never in a
		// binding with a null field.
		int id = ResourceIds.horizontal_items_list;
		RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
		if (list != null) {
			// The root cast requires the layout's top element to be a FrameLayout.
			return new ViewItemItemHorizontalItemsListBinding((FrameLayout) view, list);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@Override
	public FrameLayout getRoot() {
		return rootView;
	}
}
