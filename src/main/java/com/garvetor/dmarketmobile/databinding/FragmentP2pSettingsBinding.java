/*
 * Inflates the p2p settings layout and binds sixteen required views: an action bar, three
 * ConstraintLayouts, two SimpleDraweeViews, two AppCompatTextViews and one TextView, a ScrollView,
 * an icon, a TextSwitcher, a Group, and three separator Views. bind resolves them one by one in
 * the constructor's parameter order. It throws with the resource name of the first ID that has no
 * matching view. getRoot returns the root passed to bind, cast to ConstraintLayout. No field
 * aliases it.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentP2pSettingsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ActionBarView actionBar;

    /**
     * Like profileLayout and infoLayout, this is a ConstraintLayout found by ID anywhere under the
     * root, not the root itself.
     */
    public final ConstraintLayout actionLayout;

    public final SimpleDraweeView avatar;

    public final SimpleDraweeView banner;

    public final TextView descriptionText;

    /**
     * Holds the view found under p2p_settings_group, cast to Group.
     */
    public final Group group;

    public final ConstraintLayout infoLayout;

    public final AppCompatImageView icon;

    public final AppCompatTextView nameText;

    public final ConstraintLayout profileLayout;

    public final ScrollView scrollView;

    /**
     * The three separators are bound as plain Views with no cast, so any widget type under their
     * IDs is accepted.
     */
    public final View separatorBottom;

    public final View separatorMiddle;

    public final View separatorTop;

    public final AppCompatTextView titleText;

    /**
     * Holds the view under p2p_settings_switcher, cast to TextSwitcher.
     */
    public final TextSwitcher switcher;

    /**
     * The sixteen view arguments come in the same order bind looks them up. Several share a type:
     * three ConstraintLayouts, two SimpleDraweeViews, two AppCompatTextViews, and three Views.
     * Mismatching the order on either side would silently swap them.
     */
    private FragmentP2pSettingsBinding(ConstraintLayout rootView, ActionBarView actionBar,
            ConstraintLayout profileLayout, SimpleDraweeView avatar, AppCompatTextView nameText,
            ConstraintLayout infoLayout, TextView descriptionText, ScrollView scrollView,
            SimpleDraweeView banner, AppCompatTextView titleText,
            ConstraintLayout actionLayout, AppCompatImageView icon, TextSwitcher switcher,
            Group group, View separatorTop, View separatorMiddle,
            View separatorBottom) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.profileLayout = profileLayout;
        this.avatar = avatar;
        this.nameText = nameText;
        this.infoLayout = infoLayout;
        this.descriptionText = descriptionText;
        this.scrollView = scrollView;
        this.banner = banner;
        this.titleText = titleText;
        this.actionLayout = actionLayout;
        this.icon = icon;
        this.switcher = switcher;
        this.group = group;
        this.separatorTop = separatorTop;
        this.separatorMiddle = separatorMiddle;
        this.separatorBottom = separatorBottom;
    }

    public static FragmentP2pSettingsBinding inflate(LayoutInflater inflater) {
        return FragmentP2pSettingsBinding.inflate(inflater, null, false);
    }

    /**
     * A null parent with attachToParent true fails at addView.
     */
    public static FragmentP2pSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching gives the root matching layout params.
        // Attaching separately keeps the inflated root, not the parent, as the view bind searches.
        View root = inflater.inflate(LayoutIds.fragment_p2p_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentP2pSettingsBinding.bind(root);
    }

    public static FragmentP2pSettingsBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves the failing ID for the message
        // below. Example: if everything through p2p_settings_icon resolves but
        // p2p_settings_switcher does not, the message names p2p_settings_switcher.
        missingId: {
            id = ResourceIds.p2p_settings_action_bar;
            ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = ResourceIds.p2p_settings_profile_layout;
            // The lookup searches every descendant of the root, but never the root itself. A view
            // of another class under this ID throws ClassCastException instead of taking the
            // missing-view path.
            ConstraintLayout profileLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (profileLayout == null) {
                break missingId;
            }

            id = ResourceIds.p2p_settings_avatar;
            SimpleDraweeView avatar = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = ResourceIds.p2p_settings_name;
            // The cast requires AppCompatTextView; a plain TextView under this ID would fail the
            // cast.
            AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ResourceIds.p2p_settings_info_layout;
            ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = ResourceIds.p2p_settings_description;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = ResourceIds.p2p_settings_scroll;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ResourceIds.p2p_settings_banner;
            SimpleDraweeView banner = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = ResourceIds.p2p_settings_title;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.p2p_settings_action_layout;
            ConstraintLayout actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = ResourceIds.p2p_settings_icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if(icon == null) {
                break missingId;
            }

            id = ResourceIds.p2p_settings_switcher;
            // The cast requires TextSwitcher, so a plain TextView under this ID would fail here.
            TextSwitcher switcher = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
            if(switcher == null) {
                break missingId;
            }

            id = ResourceIds.p2p_settings_group;
            Group group = (Group) ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = ResourceIds.p2p_settings_separator_top;
            // These three lookups keep the result as a View, so they can fail only by being
            // absent.
            View separatorTop = ViewBindings.findChildViewById(rootView, id);
            if(separatorTop == null) {
                break missingId;
            }

            id = ResourceIds.p2p_settings_separator_middle;
            View separatorMiddle = ViewBindings.findChildViewById(rootView, id);
            if(separatorMiddle == null) {
                break missingId;
            }

            id = ResourceIds.p2p_settings_separator_bottom;
            View separatorBottom = ViewBindings.findChildViewById(rootView, id);
            if(separatorBottom == null) {
                break missingId;
            }

            // The root is cast only here, after all sixteen children are found, so a wrong root
            // type shows up only when every child exists.
            return new FragmentP2pSettingsBinding((ConstraintLayout) rootView, actionBar, profileLayout, avatar,
                    nameText, infoLayout, descriptionText, scrollView, banner, titleText, actionLayout, icon, switcher, group, separatorTop, separatorMiddle, separatorBottom);
        }
        // Reached only through a break. It converts the integer ID that failed into its resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
