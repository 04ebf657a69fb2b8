/*
 * Holds typed references to the views of the trade URL fragment layout, so callers reach each
 * widget without repeated lookups. Both inflate overloads build the layout from
 * LayoutIds.fragmentTradeUrl and pass its root to bind. bind resolves twelve child views by
 * resource id in a fixed order and hands them, with the root, to the private constructor. If any
 * lookup returns null, bind throws a NullPointerException naming the first missing resource, so an
 * instance exists only when every view was found.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment trade url view.
 */
public final class FragmentTradeUrlBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
     * ConstraintLayout to fill it, so the layout's top view must be of that type.
     */
    private final ConstraintLayout root;

    /** The contentLayout view. */
    public final ConstraintLayout contentLayout;

    /** The descriptionText view. */
    public final AppCompatTextView descriptionText;

    /** The frameLayout view. */
    public final FrameLayout frameLayout;

    /** The iconImage view. */
    public final AppCompatImageView iconImage;

    /** The loadingView view. */
    public final LoadingView loadingView;

    /** The overlayView view. */
    public final View overlayView;

    /** The statusText view. */
    public final AppCompatTextView statusText;

    /** The submitButton view. */
    public final MaterialButton submitButton;

    /** The actionText view. */
    public final AppCompatTextView actionText;

    /** The scrollView view. */
    public final ScrollView scrollView;

    /** The titleText view. */
    public final AppCompatTextView titleText;

    /** The urlInput view. */
    public final EditText urlInput;

    /**
     * Only bind calls this constructor, and only once every argument is non-null; the parameter
     * order differs from the field order, so a new view must be placed at the matching position in
     * bind's constructor call.
     */
    private FragmentTradeUrlBinding(final ConstraintLayout root,
                                    final FrameLayout frameLayout, final View overlayView,
                                    final ConstraintLayout contentLayout,
                                    final AppCompatTextView titleText,
                                    final EditText urlInput,
                                    final AppCompatTextView descriptionText,
                                    final AppCompatTextView statusText,
                                    final AppCompatImageView iconImage,
                                    final AppCompatTextView actionText,
                                    final LoadingView loadingView,
                                    final MaterialButton submitButton, final ScrollView scrollView) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.overlayView = overlayView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.urlInput = urlInput;
        this.descriptionText = descriptionText;
        this.statusText = statusText;
        this.iconImage = iconImage;
        this.actionText = actionText;
        this.loadingView = loadingView;
        this.submitButton = submitButton;
        this.scrollView = scrollView;
    }

    /** Inflates the binding and optionally attaches it to the parent. */
    @NonNull
    public static FragmentTradeUrlBinding inflate(@NonNull
    final LayoutInflater inflater, @Nullable
    final ViewGroup parent,
                                                           final boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is requested, so parent only
        // supplies layout parameters and the returned view is the layout's own top view rather
        // than parent.
        final View root = inflater.inflate(LayoutIds.fragmentTradeUrl, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException; the one-argument overload passes null together with false, so it
        // skips this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so the same lookups happen whether or not the view
        // was added to parent.
        return bind(root);
    }

    /** Binds the provided view to this binding. */
    @NonNull
    public static FragmentTradeUrlBinding bind(@NonNull
    final View rootView) {
        // Set before each lookup, so on a break it still holds the id of the view that was not
        // found.
        int id;
        // Each null lookup breaks out of this labelled block to the error path below; only a run
        // that finds all twelve views reaches the return inside it.
        missingId: {
            id = ResourceIds.tradeUrlFrameLayout;
            // The cast throws ClassCastException if a view with this id exists but is not a
            // FrameLayout; each typed lookup below behaves the same way.
            final FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }
            id = ResourceIds.tradeUrlOverlayView;
            final View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }
            id = ResourceIds.tradeUrlContentLayout;
            final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = ResourceIds.tradeUrlTitleText;
            final AppCompatTextView titleText = (AppCompatTextView) ViewBindings
                    .findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ResourceIds.tradeUrlInput;
            final EditText urlInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (urlInput == null) {
                break missingId;
            }
            id = ResourceIds.tradeUrlDescriptionText;
            final AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings
                    .findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            id = ResourceIds.tradeUrlStatusText;
            final AppCompatTextView statusText = (AppCompatTextView) ViewBindings
                    .findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = ResourceIds.tradeUrlIconImage;
            final AppCompatImageView iconImage = (AppCompatImageView) ViewBindings
                    .findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = ResourceIds.tradeUrlActionText;
            final AppCompatTextView actionText = (AppCompatTextView) ViewBindings
                    .findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }
            id = ResourceIds.tradeUrlLoadingView;
            final LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = ResourceIds.tradeUrlSubmitButton;
            final MaterialButton submitButton = (MaterialButton) ViewBindings
                    .findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = ResourceIds.tradeUrlScrollView;
            final ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            // The root is cast rather than looked up, because findChildViewById searches only the
            // root's descendants; a root that is not a ConstraintLayout fails here.
            return new FragmentTradeUrlBinding((ConstraintLayout) rootView,
                    frameLayout, overlayView, contentLayout,
                    titleText, urlInput, descriptionText,
                    statusText, iconImage, actionText,
                    loadingView, submitButton, scrollView);
        }
        // Example: if frameLayout is found but overlayView is not, id still equals
        // ResourceIds.tradeUrlOverlayView here, so the message names that resource through
        // getResourceName.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Inflates the binding without attaching it to a parent. */
    @NonNull
    public static FragmentTradeUrlBinding inflate(@NonNull
    final LayoutInflater inflater) {
        // A null parent with attachToParent false skips addView, and the inflated root gets no
        // layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Returns the view that was passed to bind, typed as ConstraintLayout.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
