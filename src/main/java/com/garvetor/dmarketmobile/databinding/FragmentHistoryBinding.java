/*
 * Builds and holds the views of the fragment_history layout: inflate creates the view tree and
 * hands it to bind, which looks up the child views by ID in a fixed order and stores them with the
 * root ConstraintLayout in final public fields. Each lookup runs only when the previous one
 * succeeded, and i is set to the ID being searched, so the exception at the end names the first
 * missing view. getRoot returns the same view that was passed to bind.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.dmarketmobile.presentation.view.RefreshLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHistoryBinding implements ViewBinding {
    public final SimpleDraweeView imageView;
    public final AppCompatTextView titleView;
    public final ConstraintLayout containerLayout;
    public final AppCompatImageView iconView;
    public final TextSwitcher textSwitcher;
    public final View separatorView;
    public final AppCompatImageView badgeIcon;
    public final AppCompatTextView badgeText;
    public final ConstraintLayout footerLayout;
    public final RecyclerView recyclerView;
    public final RefreshLayout refreshLayout;
    /**
     * Private and returned by getRoot; it is the view given to bind, so a root that is not a
     * ConstraintLayout makes bind throw ClassCastException once all children have been found.
     */
    private final ConstraintLayout rootView;

    private FragmentHistoryBinding(ConstraintLayout rootView, SimpleDraweeView imageView, AppCompatTextView titleView, ConstraintLayout containerLayout, AppCompatImageView iconView, TextSwitcher textSwitcher, View separatorView, AppCompatImageView badgeIcon, AppCompatTextView badgeText, ConstraintLayout footerLayout, RecyclerView recyclerView, RefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.containerLayout = containerLayout;
        this.iconView = iconView;
        this.textSwitcher = textSwitcher;
        this.separatorView = separatorView;
        this.badgeIcon = badgeIcon;
        this.badgeText = badgeText;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Creates the view with no parent, so layout params on the root element are not read and the
     * caller must attach the view to a hierarchy itself.
     */
    public static FragmentHistoryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.fragment_history, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentHistoryBinding bind(View view) {
        // Declared ahead of the chain because it is assigned inside the combined condition below;
        // it keeps the plain View type, so any view class carrying history_separator is accepted.
        View separatorView;
        int i = ResourceIds.history_image;
        // Each lookup casts to the expected class, so a view with the right ID but a different
        // class raises ClassCastException here rather than the NullPointerException used for a
        // missing view.
        SimpleDraweeView imageView = (SimpleDraweeView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ResourceIds.history_title;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (titleView != null) {
                i = ResourceIds.history_container;
                ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (containerLayout != null) {
                    i = ResourceIds.history_icon;
                    AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                    if (iconView != null) {
                        i = ResourceIds.history_text_switcher;
                        TextSwitcher textSwitcher = (TextSwitcher) ViewBindings.findChildViewById(view, i);
                        // The && short-circuits: if textSwitcher is null, i keeps
                        // history_text_switcher and the separator is never searched; if
                        // textSwitcher exists but the separator does not, i has already been set
                        // to history_separator inside the condition, so the final message names
                        // the separator.
                        if (textSwitcher != null && (separatorView = ViewBindings.findChildViewById(view, (i = ResourceIds.history_separator))) != null) {
                            i = ResourceIds.history_badge_icon;
                            AppCompatImageView badgeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                            if (badgeIcon != null) {
                                i = ResourceIds.history_badge_text;
                                AppCompatTextView badgeText = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                if (badgeText != null) {
                                    i = ResourceIds.history_footer;
                                    ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                    if (footerLayout != null) {
                                        i = ResourceIds.history_recycler;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                        if (recyclerView != null) {
                                            i = ResourceIds.history_refresh;
                                            RefreshLayout refreshLayout = (RefreshLayout) ViewBindings.findChildViewById(view, i);
                                            if (refreshLayout != null) {
                                                // The argument order must match the constructor's
                                                // parameter order; several parameters share a type,
                                                // such as the two AppCompatImageView and the two
                                                // ConstraintLayout ones, so a swap would still
                                                // compile but put the wrong views in the fields.
                                                return new FragmentHistoryBinding((ConstraintLayout) view, imageView, titleView, containerLayout, iconView, textSwitcher, separatorView, badgeIcon, badgeText, footerLayout, recyclerView, refreshLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; getResourceName turns i into the full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
