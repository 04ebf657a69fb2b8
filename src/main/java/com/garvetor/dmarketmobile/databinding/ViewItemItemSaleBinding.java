/*
 * Binds a ConstraintLayout row with title, subtitle and price texts, a FrameLayout badge container
 * and a divider. inflate produces a detached view, adds it to the parent when asked, and passes it
 * to bind. bind checks the five children in a fixed order and throws on the first one that is
 * missing.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemItemSaleBinding implements ViewBinding {
	private final ConstraintLayout rootView;

	/**
	 * bind casts the looked-up child to FrameLayout, so the layout must declare that class or a
	 * subclass for this id.
	 */
	public final FrameLayout badgeContainer;

	public final View divider;

	public final AppCompatTextView price;

	public final AppCompatTextView subtitle;

	public final AppCompatTextView title;

	private ViewItemItemSaleBinding(ConstraintLayout rootView, AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView price, FrameLayout badgeContainer, View divider) {
		this.rootView = rootView;
		this.title = title;
		this.subtitle = subtitle;
		this.price = price;
		this.badgeContainer = badgeContainer;
		this.divider = divider;
	}

	public static ViewItemItemSaleBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static ViewItemItemSaleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
		View view = layoutInflater.inflate(LayoutIds.view_item_item_sale, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(view);
		}
		return bind(view);
	}

	public static ViewItemItemSaleBinding bind(View view) {
		// The order is title, subtitle, price, badge container, divider. With the first three
		// present and the badge container absent, the last id set is sale_badge_container, so the
		// message names it and the divider is never looked up.
		int id = ResourceIds.sale_title;
		AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
		if (title != null) {
			id = ResourceIds.sale_subtitle;
			AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
			if (subtitle != null) {
				id = ResourceIds.sale_price;
				AppCompatTextView price = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
				if (price != null) {
					id = ResourceIds.sale_badge_container;
					FrameLayout badgeContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
					if (badgeContainer != null) {
						id = ResourceIds.sale_divider;
						View divider = ViewBindings.findChildViewById(view, id);
						if (divider != null) {
							// The root cast requires the layout's top element to be a
							// ConstraintLayout.
							return new ViewItemItemSaleBinding((ConstraintLayout) view, title, subtitle, price, badgeContainer, divider);
						}
					}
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
