/*
 * Wraps the history-options layout. bind walks fourteen required children under a ConstraintLayout
 * root and keeps each one in a final field. These are an action bar, a button, two separate
 * RecyclerViews, an image view, a TextSwitcher, a horizontal and a nested scroll view, and six
 * text views. Each lookup is guarded by the one before, so the object is constructed only when all
 * fourteen exist; otherwise the ID of the first missing view is turned into a resource name and
 * thrown. Both inflate overloads end in bind, which can also be called directly on a tree inflated
 * elsewhere.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextSwitcher;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFragmentHistoryOptionsBinding implements ViewBinding {
    public final ActionBarView actionBar;
    public final MaterialButton applyButton;
    public final AppCompatTextView captionText;
    public final AppCompatTextView footerText;
    public final AppCompatTextView headerText;
    public final AppCompatImageView icon;
    /**
     * Bound from historyOptionsList and found third in bind. It is a different view from
     * optionsList below, which comes from historyOptionsOptionsList.
     */
    public final RecyclerView list;
    /**
     * The second RecyclerView, resolved thirteenth, from historyOptionsOptionsList.
     */
    public final RecyclerView optionsList;
    /**
     * The nested and horizontal scroll views are separate required lookups. A layout that drops
     * either one makes bind throw, even if all other content is present.
     */
    public final NestedScrollView nestedScroll;
    public final HorizontalScrollView scroll;
    public final AppCompatTextView subtitleText;
    public final TextSwitcher switcher;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;
    private final ConstraintLayout rootView;

    /**
     * Parameter order follows the lookup order in bind rather than the field order above. Six
     * parameters share AppCompatTextView and two share RecyclerView, so a misplaced argument still
     * compiles but binds the wrong view.
     */
    private DialogFragmentHistoryOptionsBinding(ConstraintLayout rootView, ActionBarView actionBar, MaterialButton applyButton, RecyclerView list, AppCompatImageView icon, TextSwitcher switcher, AppCompatTextView headerText, AppCompatTextView titleText, AppCompatTextView subtitleText, HorizontalScrollView scroll, NestedScrollView nestedScroll, AppCompatTextView valueText, AppCompatTextView captionText, RecyclerView optionsList, AppCompatTextView footerText) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.applyButton = applyButton;
        this.list = list;
        this.icon = icon;
        this.switcher = switcher;
        this.headerText = headerText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.scroll = scroll;
        this.nestedScroll = nestedScroll;
        this.valueText = valueText;
        this.captionText = captionText;
        this.optionsList = optionsList;
        this.footerText = footerText;
    }

    public static DialogFragmentHistoryOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFragmentHistoryOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects. A
        // true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(LayoutIds.dialogFragmentHistoryOptions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFragmentHistoryOptionsBinding bind(View rootView) {
        // id tracks the lookup in progress. When one returns null, control falls out of every
        // enclosing if to the throw with that id still set. For example, if the first thirteen
        // views exist but historyOptionsFooterText does not, the message names that entry.
        int id = ResourceIds.historyOptionsActionBar;
        ActionBarView actionBarView = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
        if (actionBarView != null) {
            id = ResourceIds.historyOptionsApplyButton;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (materialButton != null) {
                id = ResourceIds.historyOptionsList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = ResourceIds.historyOptionsIcon;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (appCompatImageView != null) {
                        id = ResourceIds.historyOptionsSwitcher;
                        // Cast to TextSwitcher, so a view of another type at this ID fails with
                        // ClassCastException rather than the missing-view message.
                        TextSwitcher textSwitcher = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
                        if (textSwitcher != null) {
                            id = ResourceIds.historyOptionsHeaderText;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (appCompatTextView != null) {
                                id = ResourceIds.historyOptionsTitleText;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (appCompatTextView2 != null) {
                                    id = ResourceIds.historyOptionsSubtitleText;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (appCompatTextView3 != null) {
                                        id = ResourceIds.historyOptionsScroll;
                                        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
                                        if (horizontalScrollView != null) {
                                            id = ResourceIds.historyOptionsNestedScroll;
                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                            if (nestedScrollView != null) {
                                                id = ResourceIds.historyOptionsValueText;
                                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (appCompatTextView4 != null) {
                                                    id = ResourceIds.historyOptionsCaptionText;
                                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (appCompatTextView5 != null) {
                                                        id = ResourceIds.historyOptionsOptionsList;
                                                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                        if (recyclerView2 != null) {
                                                            id = ResourceIds.historyOptionsFooterText;
                                                            AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (appCompatTextView6 != null) {
                                                                // Only reached with all fourteen references
                                                                // non-null, so every public field of a constructed
                                                                // binding is non-null. The ConstraintLayout cast of
                                                                // the root can still throw if the root is another
                                                                // type.
                                                                return new DialogFragmentHistoryOptionsBinding((ConstraintLayout) rootView, actionBarView, materialButton, recyclerView, appCompatImageView, textSwitcher, appCompatTextView, appCompatTextView2, appCompatTextView3, horizontalScrollView, nestedScrollView, appCompatTextView4, appCompatTextView5, recyclerView2, appCompatTextView6);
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
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
