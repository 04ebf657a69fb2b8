/*
 * Binds a layout that consists solely of a LoadingView, which is both the whole view and the only
 * thing exposed; no child lookups are done.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvetor.dmarketmobile.presentation.view.LoadingView;

import androidx.viewbinding.ViewBinding;

public final class ViewItemItemLoadingBinding implements ViewBinding {
	private final LoadingView rootView;

	private ViewItemItemLoadingBinding(LoadingView loadingView) {
		this.rootView = loadingView;
	}

	public static ViewItemItemLoadingBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static ViewItemItemLoadingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
		View view = layoutInflater.inflate(LayoutIds.view_item_item_loading, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(view);
		}
		return bind(view);
	}

	/**
	 * The root is cast straight to LoadingView, so the layout's top element must be that class or
	 * a subclass. A null view throws a NullPointerException with the message rootView.
	 */
	public static ViewItemItemLoadingBinding bind(View view) {
		if (view != null) {
			return new ViewItemItemLoadingBinding((LoadingView) view);
		}
		throw new NullPointerException("rootView");
	}

	@Override
	public LoadingView getRoot() {
		return rootView;
	}
}
