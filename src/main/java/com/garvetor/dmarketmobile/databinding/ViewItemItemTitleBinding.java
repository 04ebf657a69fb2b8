/*
 * Binds a ConstraintLayout title row made of a MaterialButton action and a title text. inflate
 * passes the detached or attached view to bind, which requires both children.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemItemTitleBinding implements ViewBinding {
	private final ConstraintLayout rootView;

	/**
	 * Looked up and cast as MaterialButton, so the layout must declare that class or a subclass
	 * for this id.
	 */
	public final MaterialButton actionButton;

	public final AppCompatTextView titleText;

	private ViewItemItemTitleBinding(ConstraintLayout rootView, MaterialButton actionButton, AppCompatTextView titleText) {
		this.rootView = rootView;
		this.actionButton = actionButton;
		this.titleText = titleText;
	}

	public static ViewItemItemTitleBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static ViewItemItemTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
		View view = layoutInflater.inflate(LayoutIds.view_item_item_title, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(view);
		}
		return bind(view);
	}

	public static ViewItemItemTitleBinding bind(View view) {
		// The button is resolved before the text. If both are missing, the message names
		// item_title_action_button because the text lookup never runs.
		int id = ResourceIds.item_title_action_button;
		MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
		if (actionButton != null) {
			id = ResourceIds.item_title_text;
			AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
			if (titleText != null) {
				// The root cast throws ClassCastException if the layout's top element is not a
				// ConstraintLayout.
				return new ViewItemItemTitleBinding((ConstraintLayout) view, actionButton, titleText);
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
