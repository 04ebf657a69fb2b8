/*
 * Binds a target list item under a ConstraintLayout root, with an icon, five text views, a divider
 * and an ItemView child. inflate creates the tree and forwards it to bind. bind resolves all eight
 * children by ID in declaration order, throws on the first one it cannot find, and otherwise
 * passes them positionally to the private constructor. The root cast happens last, after every
 * lookup has succeeded.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view_item_target layout.
 */
public final class ViewItemTargetBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView iconView;

    public final AppCompatTextView textFirst;

    public final AppCompatTextView textSecond;

    public final AppCompatTextView textThird;

    public final AppCompatTextView textFourth;

    /**
     * Typed as plain View, so any view class carrying the divider ID is accepted.
     */
    public final View dividerView;

    public final AppCompatTextView textFifth;

    /**
     * The app's ItemView type. Its lookup is last, so its absence is reported only when all seven
     * earlier children are present.
     */
    public final ItemView itemView;

    private ViewItemTargetBinding(ConstraintLayout rootView, AppCompatImageView iconView,
            AppCompatTextView textFirst, AppCompatTextView textSecond, AppCompatTextView textThird,
            AppCompatTextView textFourth, View dividerView, AppCompatTextView textFifth,
            ItemView itemView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.dividerView = dividerView;
        this.textFifth = textFifth;
        this.itemView = itemView;
    }

    public static ViewItemTargetBinding inflate(LayoutInflater inflater) {
        // Inflates detached and without a parent, so the root's layout attributes have no parent
        // to resolve against.
        return inflate(inflater, null, false);
    }

    public static ViewItemTargetBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; attaching is done by addView only when asked, which needs a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.viewItemTarget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewItemTargetBinding bind(View rootView) {
        int id;
        // Every failed lookup breaks here, leaving id equal to the missing view's ID for the error
        // below.
        missingId: {
            id = ResourceIds.targetIcon;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ResourceIds.targetTextFirst;
            AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = ResourceIds.targetTextSecond;
            AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = ResourceIds.targetTextThird;
            AppCompatTextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            id = ResourceIds.targetTextFourth;
            AppCompatTextView textFourth = ViewBindings.findChildViewById(rootView, id);
            if (textFourth == null) {
                break missingId;
            }

            id = ResourceIds.targetDivider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ResourceIds.targetTextFifth;
            AppCompatTextView textFifth = ViewBindings.findChildViewById(rootView, id);
            if (textFifth == null) {
                break missingId;
            }

            id = ResourceIds.targetItemView;
            // Cast to ItemView on assignment. A different class under this ID throws
            // ClassCastException rather than the missing-view exception.
            ItemView itemView = ViewBindings.findChildViewById(rootView, id);
            if (itemView == null) {
                break missingId;
            }

            // The constructor order must match. textFirst through textFourth share a type, so a
            // misordered call still compiles.
            return new ViewItemTargetBinding((ConstraintLayout) rootView, iconView, textFirst,
                    textSecond, textThird, textFourth, dividerView, textFifth, itemView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
