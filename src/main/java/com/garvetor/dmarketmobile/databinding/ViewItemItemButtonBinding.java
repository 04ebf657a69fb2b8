/*
 * Binds a layout whose root is itself a Button, exposing that one view both as the root and as the
 * button field.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class ViewItemItemButtonBinding implements ViewBinding {
	private final Button rootView;

	public final Button button;

	private ViewItemItemButtonBinding(Button rootView, Button button) {
		this.rootView = rootView;
		this.button = button;
	}

	public static ViewItemItemButtonBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static ViewItemItemButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
		View view = layoutInflater.inflate(LayoutIds.view_item_item_button, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(view);
		}
		return bind(view);
	}

	/**
	 * The root is cast directly to Button, so a layout with another root type fails with
	 * ClassCastException. A null view is rejected with a NullPointerException carrying the message
	 * rootView rather than being passed on.
	 */
	public static ViewItemItemButtonBinding bind(View view) {
		if (view != null) {
			Button button = (Button) view;
			return new ViewItemItemButtonBinding(button, button);
		}
		throw new NullPointerException("rootView");
	}

	@Override
	public Button getRoot() {
		return rootView;
	}
}
