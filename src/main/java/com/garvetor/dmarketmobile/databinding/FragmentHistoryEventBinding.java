/*
 * Builds and holds the views of the fragment_history_event layout, whose root is a LinearLayout:
 * inflate creates the view tree and hands it to bind, which looks up each required child by ID in
 * one long nested chain and passes the results to the private constructor. Each lookup runs only
 * if all earlier ones returned non-null, and i is set to the ID about to be searched, so the
 * single exception at the end names the first missing child. The root is not looked up; it is cast
 * and stored twice, as rootView and as bodyLayout, and getRoot returns it.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind through the private constructor, which runs only after every
 * lookup has returned non-null, so every field of a binding is non-null; the fields are final, and
 * nothing is looked up again after construction.
 */
public final class FragmentHistoryEventBinding implements ViewBinding {
    /**
     * The first view bind searches for, so a layout without history_event_action_bar fails before
     * any other child is checked.
     */
    public final ActionBarView actionBar;
    /**
     * bind finds the three action icons in the order one, three, two, so when several are missing
     * the message names actionIconOne first, then actionIconThree.
     */
    public final AppCompatImageView actionIconOne;
    public final AppCompatImageView actionIconThree;
    public final AppCompatImageView actionIconTwo;
    public final AppCompatTextView actionLabelOne;
    public final AppCompatTextView actionLabelTwo;
    public final CardView actionCard;
    public final SimpleDraweeView avatarView;
    public final AppCompatImageView avatarBadge;
    /**
     * Holds the same LinearLayout object as rootView, because bind passes the root view for both;
     * changing bodyLayout changes the root.
     */
    public final LinearLayout bodyLayout;
    public final CardView detailCard;
    public final AppCompatImageView detailIcon;
    public final AppCompatTextView detailText;
    /**
     * Unlike bodyLayout, this ConstraintLayout is a child found by history_event_content, not the
     * root.
     */
    public final ConstraintLayout contentLayout;
    public final CardView footerCard;
    public final AppCompatImageView footerIconOne;
    public final AppCompatImageView footerIconTwo;
    public final AppCompatTextView footerLabelOne;
    public final AppCompatTextView footerLabelTwo;
    public final CardView headerCard;
    public final ConstraintLayout headerLayout;
    /**
     * Private and exposed only through getRoot; it sits among the public fields but is set first
     * in the constructor.
     */
    private final LinearLayout rootView;
    public final AppCompatTextView subtitleView;
    public final CardView leftCard;
    public final AppCompatImageView leftIcon;
    public final AppCompatTextView leftLabel;
    public final FrameLayout leftFrame;
    public final AppCompatTextView nameView;
    public final ConstraintLayout middleLayout;
    public final AppCompatTextView middleLabel;
    public final FrameLayout rightFrame;
    public final ScrollView scrollView;
    public final CardView statusCard;
    /**
     * As with the action icons, bind finds these in the order one, three, two, so a layout missing
     * both statusIconTwo and statusIconThree reports statusIconThree.
     */
    public final AppCompatImageView statusIconOne;
    public final AppCompatImageView statusIconThree;
    public final AppCompatImageView statusIconTwo;
    public final AppCompatTextView statusLabelOne;
    public final AppCompatTextView statusLabelTwo;
    public final AppCompatTextView titleView;

    /**
     * Parameters follow the order in which bind finds the views, not the order of the field
     * declarations, with bodyLayout placed where bind casts the root. Long runs of parameters
     * share a type, such as the AppCompatTextView, AppCompatImageView and CardView ones, so
     * swapping two arguments of the same type in the call would compile and put the wrong view in
     * a field.
     */
    private FragmentHistoryEventBinding(LinearLayout rootView, ActionBarView actionBar, AppCompatTextView actionLabelOne, AppCompatTextView actionLabelTwo, ConstraintLayout contentLayout, ConstraintLayout headerLayout, CardView actionCard, SimpleDraweeView avatarView, AppCompatImageView actionIconOne, AppCompatTextView detailText, FrameLayout leftFrame, FrameLayout rightFrame, AppCompatImageView actionIconThree, CardView detailCard, AppCompatTextView footerLabelOne, ConstraintLayout middleLayout, AppCompatTextView footerLabelTwo, LinearLayout bodyLayout, ScrollView scrollView, CardView footerCard, AppCompatImageView actionIconTwo, AppCompatTextView subtitleView, CardView headerCard, AppCompatImageView avatarBadge, AppCompatImageView detailIcon, AppCompatTextView leftLabel, AppCompatTextView nameView, CardView leftCard, AppCompatImageView footerIconOne, AppCompatImageView footerIconTwo, AppCompatImageView leftIcon, AppCompatTextView middleLabel, AppCompatTextView statusLabelOne, CardView statusCard, AppCompatImageView statusIconOne, AppCompatImageView statusIconThree, AppCompatImageView statusIconTwo, AppCompatTextView statusLabelTwo, AppCompatTextView titleView) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.actionIconOne = actionIconOne;
        this.actionIconThree = actionIconThree;
        this.actionIconTwo = actionIconTwo;
        this.actionLabelOne = actionLabelOne;
        this.actionLabelTwo = actionLabelTwo;
        this.actionCard = actionCard;
        this.avatarView = avatarView;
        this.avatarBadge = avatarBadge;
        this.bodyLayout = bodyLayout;
        this.detailCard = detailCard;
        this.detailIcon = detailIcon;
        this.detailText = detailText;
        this.contentLayout = contentLayout;
        this.footerCard = footerCard;
        this.footerIconOne = footerIconOne;
        this.footerIconTwo = footerIconTwo;
        this.footerLabelOne = footerLabelOne;
        this.footerLabelTwo = footerLabelTwo;
        this.headerCard = headerCard;
        this.headerLayout = headerLayout;
        this.subtitleView = subtitleView;
        this.leftCard = leftCard;
        this.leftIcon = leftIcon;
        this.leftLabel = leftLabel;
        this.leftFrame = leftFrame;
        this.nameView = nameView;
        this.middleLayout = middleLayout;
        this.middleLabel = middleLabel;
        this.rightFrame = rightFrame;
        this.scrollView = scrollView;
        this.statusCard = statusCard;
        this.statusIconOne = statusIconOne;
        this.statusIconThree = statusIconThree;
        this.statusIconTwo = statusIconTwo;
        this.statusLabelOne = statusLabelOne;
        this.statusLabelTwo = statusLabelTwo;
        this.titleView = titleView;
    }

    /**
     * Creates the view with no parent, so layout params on the root element are not read and the
     * caller must attach the view itself.
     */
    public static FragmentHistoryEventBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing viewGroup with attachToRoot false lets the inflater build layout params for the root
     * from that parent without attaching it; the explicit addView then attaches only when z is
     * true, before bind runs. With z true the parent must be non-null, or addView fails.
     */
    public static FragmentHistoryEventBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.fragment_history_event, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Every child lookup goes through ViewBindings.findChildViewById, which searches below view,
     * and is followed by a null check that guards the next step; a failed check drops straight to
     * the throw at the end, skipping all later lookups, so no partial binding is ever built.
     */
    public static FragmentHistoryEventBinding bind(View view) {
        int i = ResourceIds.history_event_action_bar;
        ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(view, i);
        if (actionBar != null) {
            i = ResourceIds.history_event_action_label_one;
            AppCompatTextView actionLabelOne = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (actionLabelOne != null) {
                i = ResourceIds.history_event_action_label_two;
                AppCompatTextView actionLabelTwo = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (actionLabelTwo != null) {
                    i = ResourceIds.history_event_content;
                    // contentLayout and headerLayout are both cast to ConstraintLayout; a child
                    // with one of these IDs but another class fails at the cast with
                    // ClassCastException, not with the missing-view message.
                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (contentLayout != null) {
                        i = ResourceIds.history_event_header;
                        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (headerLayout != null) {
                            i = ResourceIds.history_event_action_card;
                            CardView actionCard = (CardView) ViewBindings.findChildViewById(view, i);
                            if (actionCard != null) {
                                i = ResourceIds.history_event_avatar;
                                // The avatar must be a SimpleDraweeView from the imported
                                // com.facebook.drawee package; an ordinary image view with this ID
                                // fails the cast.
                                SimpleDraweeView avatarView = (SimpleDraweeView) ViewBindings.findChildViewById(view, i);
                                if (avatarView != null) {
                                    i = ResourceIds.history_event_action_icon_one;
                                    AppCompatImageView actionIconOne = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                    if (actionIconOne != null) {
                                        i = ResourceIds.history_event_detail_text;
                                        AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                        if (detailText != null) {
                                            i = ResourceIds.history_event_left_frame;
                                            // leftFrame and rightFrame are cast to FrameLayout, so
                                            // a FrameLayout subclass with these IDs also passes.
                                            FrameLayout leftFrame = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                            if (leftFrame != null) {
                                                i = ResourceIds.history_event_right_frame;
                                                FrameLayout rightFrame = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                if (rightFrame != null) {
                                                    i = ResourceIds.history_event_action_icon_three;
                                                    AppCompatImageView actionIconThree = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                    if (actionIconThree != null) {
                                                        i = ResourceIds.history_event_detail_card;
                                                        CardView detailCard = (CardView) ViewBindings.findChildViewById(view, i);
                                                        if (detailCard != null) {
                                                            i = ResourceIds.history_event_footer_label_one;
                                                            AppCompatTextView footerLabelOne = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                            if (footerLabelOne != null) {
                                                                // The order of lookups decides which ID is reported
                                                                // when several views are missing, since the first
                                                                // missing one in this sequence wins; moving a lookup
                                                                // changes the message, not the result.
                                                                i = ResourceIds.history_event_middle;
                                                                ConstraintLayout middleLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                if (middleLayout != null) {
                                                                    i = ResourceIds.history_event_footer_label_two;
                                                                    AppCompatTextView footerLabelTwo = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                    if (footerLabelTwo != null) {
                                                                        // The root is cast rather than looked up, because
                                                                        // findChildViewById searches only below view. The
                                                                        // cast runs only after every earlier lookup
                                                                        // succeeded, so with a root that is not a
                                                                        // LinearLayout a missing earlier child is reported
                                                                        // first; otherwise this line throws
                                                                        // ClassCastException.
                                                                        LinearLayout bodyLayout = (LinearLayout) view;
                                                                        i = ResourceIds.history_event_scroll;
                                                                        // The cast above leaves i unchanged, so it moves
                                                                        // straight from the second footer label's ID to
                                                                        // history_event_scroll; this ScrollView is a child
                                                                        // of the root and is distinct from bodyLayout.
                                                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, i);
                                                                        if (scrollView != null) {
                                                                            i = ResourceIds.history_event_footer_card;
                                                                            CardView footerCard = (CardView) ViewBindings.findChildViewById(view, i);
                                                                            if (footerCard != null) {
                                                                                i = ResourceIds.history_event_action_icon_two;
                                                                                AppCompatImageView actionIconTwo = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                                                if (actionIconTwo != null) {
                                                                                    i = ResourceIds.history_event_subtitle;
                                                                                    AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (subtitleView != null) {
                                                                                        i = ResourceIds.history_event_header_card;
                                                                                        // The fourth CardView lookup after actionCard,
                                                                                        // detailCard and footerCard, with leftCard and
                                                                                        // statusCard still to come; these six share a type
                                                                                        // and differ only by ID.
                                                                                        CardView headerCard = (CardView) ViewBindings.findChildViewById(view, i);
                                                                                        if (headerCard != null) {
                                                                                            i = ResourceIds.history_event_avatar_badge;
                                                                                            AppCompatImageView avatarBadge = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                                                            if (avatarBadge != null) {
                                                                                                i = ResourceIds.history_event_detail_icon;
                                                                                                AppCompatImageView detailIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                                                                if (detailIcon != null) {
                                                                                                    i = ResourceIds.history_event_left_label;
                                                                                                    AppCompatTextView leftLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                                    if (leftLabel != null) {
                                                                                                        i = ResourceIds.history_event_name;
                                                                                                        AppCompatTextView nameView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                                        if (nameView != null) {
                                                                                                            i = ResourceIds.history_event_left_card;
                                                                                                            CardView leftCard = (CardView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (leftCard != null) {
                                                                                                                i = ResourceIds.history_event_footer_icon_one;
                                                                                                                AppCompatImageView footerIconOne = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                if (footerIconOne != null) {
                                                                                                                    i = ResourceIds.history_event_footer_icon_two;
                                                                                                                    AppCompatImageView footerIconTwo = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (footerIconTwo != null) {
                                                                                                                        i = ResourceIds.history_event_left_icon;
                                                                                                                        AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                        if (leftIcon != null) {
                                                                                                                            i = ResourceIds.history_event_middle_label;
                                                                                                                            AppCompatTextView middleLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                            if (middleLabel != null) {
                                                                                                                                i = ResourceIds.history_event_status_label_one;
                                                                                                                                AppCompatTextView statusLabelOne = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                if (statusLabelOne != null) {
                                                                                                                                    i = ResourceIds.history_event_status_card;
                                                                                                                                    CardView statusCard = (CardView) ViewBindings.findChildViewById(view, i);
                                                                                                                                    if (statusCard != null) {
                                                                                                                                        i = ResourceIds.history_event_status_icon_one;
                                                                                                                                        AppCompatImageView statusIconOne = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                        if (statusIconOne != null) {
                                                                                                                                            // Worked case: if every view up to statusIconOne
                                                                                                                                            // exists but history_event_status_icon_three is
                                                                                                                                            // missing, i is set to that ID here, the null check
                                                                                                                                            // fails, all remaining lookups are skipped, and the
                                                                                                                                            // message ends with the resource name of
                                                                                                                                            // history_event_status_icon_three.
                                                                                                                                            i = ResourceIds.history_event_status_icon_three;
                                                                                                                                            AppCompatImageView statusIconThree = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                            if (statusIconThree != null) {
                                                                                                                                                i = ResourceIds.history_event_status_icon_two;
                                                                                                                                                AppCompatImageView statusIconTwo = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                if (statusIconTwo != null) {
                                                                                                                                                    i = ResourceIds.history_event_status_label_two;
                                                                                                                                                    AppCompatTextView statusLabelTwo = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                    if (statusLabelTwo != null) {
                                                                                                                                                        i = ResourceIds.history_event_title;
                                                                                                                                                        // Only when this final check passes are all children
                                                                                                                                                        // known to be non-null, which is why the constructor
                                                                                                                                                        // call sits at the deepest level of the nesting.
                                                                                                                                                        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                        if (titleView != null) {
                                                                                                                                                            // bodyLayout is passed twice, first as the root and
                                                                                                                                                            // again in its own slot, so rootView and bodyLayout
                                                                                                                                                            // end up as the same object; the remaining arguments
                                                                                                                                                            // must stay in the constructor's parameter order.
                                                                                                                                                            return new FragmentHistoryEventBinding(bodyLayout, actionBar, actionLabelOne, actionLabelTwo, contentLayout, headerLayout, actionCard, avatarView, actionIconOne, detailText, leftFrame, rightFrame, actionIconThree, detailCard, footerLabelOne, middleLayout, footerLabelTwo, bodyLayout, scrollView, footerCard, actionIconTwo, subtitleView, headerCard, avatarBadge, detailIcon, leftLabel, nameView, leftCard, footerIconOne, footerIconTwo, leftIcon, middleLabel, statusLabelOne, statusCard, statusIconOne, statusIconThree, statusIconTwo, statusLabelTwo, titleView);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any null check fails; getResourceName converts i to the full
        // package:type/entry name, so the message names the view by its resource entry rather than
        // a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the root typed as LinearLayout instead of View, so callers need no cast; it is the
     * same object as bodyLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
