/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout, so
 * callers reach its 34 child views through final fields instead of repeated lookups. Both inflate
 * overloads lead to bind. bind looks up each child by resource id in a fixed order and passes them
 * all to the private constructor in one call. An instance therefore exists only if every lookup
 * succeeded; if any view is absent, bind throws a NullPointerException that names the first
 * missing id. The fields never change after construction, and getRoot returns the root layout
 * itself.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBalanceUsdBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy. It is kept private and exposed only through getRoot, which
     * narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * Barrier is a ConstraintLayout helper whose position follows the views it references. It is
     * still required here, so removing it from the layout makes bind throw even though it draws
     * nothing.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * The card and icon/label fields are declared in a different order from the constructor
     * parameters and the lookups in bind. Field order has no effect on behaviour; only the
     * constructor call has to line up.
     */
    @NonNull
    public final CardView balanceCard;

    @NonNull
    public final AppCompatImageView balanceIcon;

    @NonNull
    public final AppCompatTextView balanceLabel;

    @NonNull
    public final AppCompatImageView amountChangeIcon;

    @NonNull
    public final AppCompatTextView amountChangeLabel;

    @NonNull
    public final AppCompatImageView currencyIcon;

    @NonNull
    public final AppCompatTextView currencyLabel;

    @NonNull
    public final AppCompatImageView amountIcon;

    @NonNull
    public final AppCompatTextView amountLabel;

    @NonNull
    public final CardView footerCard;

    @NonNull
    public final AppCompatImageView footerIcon;

    @NonNull
    public final AppCompatTextView footerTitle;

    @NonNull
    public final AppCompatTextView footerSubtitle;

    @NonNull
    public final AppCompatTextView footerValue;

    /**
     * Typed as plain View, so bind assigns it without a cast and any widget class under that id is
     * accepted; separator is handled the same way.
     */
    @NonNull
    public final View divider;

    /**
     * A ConstraintLayout Group applies its visibility and elevation to every view it references,
     * so changing this one field can show or hide several other fields' views at once.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView infoIcon;

    @NonNull
    public final AppCompatTextView infoLabel;

    /**
     * Declared as TextView rather than AppCompatTextView, so the cast in bind accepts any TextView
     * subclass under this id; statusValue follows the same rule.
     */
    @NonNull
    public final TextView infoValue;

    /**
     * Guideline is an invisible positioning helper in ConstraintLayout. Like the barrier, it must
     * be present for bind to succeed.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView secondaryIcon;

    @NonNull
    public final AppCompatTextView secondaryLabel;

    /**
     * This is one of three MaterialButton fields, alongside actionButton and submitButton. Each is
     * looked up by its own id; if two ids resolved to the same view, both fields would reference
     * it, because bind does not compare results.
     */
    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final CardView secondaryCard;

    @NonNull
    public final View separator;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final AppCompatTextView statusLabel;

    @NonNull
    public final TextView statusValue;

    /**
     * A nested ConstraintLayout, distinct from rootView. Both have the same type, so code that
     * needs the outer layout must use getRoot rather than this field.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView tertiaryIcon;

    @NonNull
    public final AppCompatTextView tertiaryLabel;

    /**
     * Only bind calls this private constructor. Its parameter order differs from the field order,
     * and many parameters share a type. A swap of two AppCompatImageView or AppCompatTextView
     * arguments in bind would still compile but would attach fields to the wrong views. Each
     * assignment copies one argument into the field of the same name.
     */
    private FragmentBalanceUsdBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView balanceCard, @NonNull AppCompatImageView balanceIcon,
            @NonNull AppCompatTextView balanceLabel, @NonNull AppCompatImageView currencyIcon,
            @NonNull AppCompatTextView currencyLabel, @NonNull CardView secondaryCard,
            @NonNull AppCompatImageView secondaryIcon, @NonNull AppCompatTextView secondaryLabel,
            @NonNull AppCompatImageView tertiaryIcon, @NonNull AppCompatTextView tertiaryLabel,
            @NonNull ConstraintLayout contentLayout, @NonNull MaterialButton actionButton,
            @NonNull View divider, @NonNull AppCompatImageView infoIcon,
            @NonNull AppCompatTextView infoLabel, @NonNull TextView infoValue,
            @NonNull View separator, @NonNull AppCompatImageView statusIcon,
            @NonNull AppCompatTextView statusLabel, @NonNull TextView statusValue,
            @NonNull Barrier barrier, @NonNull Group group, @NonNull AppCompatImageView amountIcon,
            @NonNull AppCompatTextView amountLabel, @NonNull AppCompatImageView amountChangeIcon,
            @NonNull AppCompatTextView amountChangeLabel, @NonNull MaterialButton secondaryButton,
            @NonNull CardView footerCard, @NonNull AppCompatImageView footerIcon,
            @NonNull AppCompatTextView footerTitle, @NonNull AppCompatTextView footerSubtitle,
            @NonNull AppCompatTextView footerValue, @NonNull Guideline guideline,
            @NonNull MaterialButton submitButton) {
        this.rootView = rootView;
        this.balanceCard = balanceCard;
        this.balanceIcon = balanceIcon;
        this.balanceLabel = balanceLabel;
        this.currencyIcon = currencyIcon;
        this.currencyLabel = currencyLabel;
        this.secondaryCard = secondaryCard;
        this.secondaryIcon = secondaryIcon;
        this.secondaryLabel = secondaryLabel;
        this.tertiaryIcon = tertiaryIcon;
        this.tertiaryLabel = tertiaryLabel;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.divider = divider;
        this.infoIcon = infoIcon;
        this.infoLabel = infoLabel;
        this.infoValue = infoValue;
        this.separator = separator;
        this.statusIcon = statusIcon;
        this.statusLabel = statusLabel;
        this.statusValue = statusValue;
        this.barrier = barrier;
        this.group = group;
        this.amountIcon = amountIcon;
        this.amountLabel = amountLabel;
        this.amountChangeIcon = amountChangeIcon;
        this.amountChangeLabel = amountChangeLabel;
        this.secondaryButton = secondaryButton;
        this.footerCard = footerCard;
        this.footerIcon = footerIcon;
        this.footerTitle = footerTitle;
        this.footerSubtitle = footerSubtitle;
        this.footerValue = footerValue;
        this.guideline = guideline;
        this.submitButton = submitButton;
    }

    /**
     * Inflates with no parent. The layout_ attributes on the layout's root element therefore
     * produce no layout params, and nothing is attached; the caller must place getRoot into a
     * hierarchy itself.
     */
    @NonNull
    public static FragmentBalanceUsdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater but always with attachToRoot false, so the parent only
     * supplies layout params built from the root's layout_ attributes. Attaching is done
     * separately below because LayoutInflater returns the parent rather than the inflated root
     * when it attaches, and bind needs the root.
     */
    @NonNull
    public static FragmentBalanceUsdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragmentBalanceUsd, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException; with false, a null parent is allowed.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child still throws even though the root may
        // already be inside parent.
        return bind(root);
    }

    /**
     * Works on any view that already holds this layout, not only one made by inflate. Each result
     * is cast to its declared type, so a view of another class under a matching id throws
     * ClassCastException instead of the NullPointerException at the end.
     */
    @NonNull
    public static FragmentBalanceUsdBinding bind(@NonNull View rootView) {
        // id is overwritten just before every lookup, so when the chain stops it still holds the
        // id whose lookup returned null, and the message below can name it.
        int id;
        // Each non-null result opens the next nested if; the first null result skips every inner
        // step, and control leaves this block for the throw. Example: if balanceCard and
        // balanceIcon are found but balanceLabel is not, id equals balanceUsdBalanceLabel when the
        // exception is built.
        missingId: {
            id = ResourceIds.balanceUsdBalanceCard;
            // ViewBindings.findChildViewById searches only the children of rootView and returns
            // null when rootView is not a ViewGroup. A wrong root therefore fails at this first
            // lookup and reports balanceUsdBalanceCard.
            CardView balanceCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (balanceCard != null) {
                id = ResourceIds.balanceUsdBalanceIcon;
                AppCompatImageView balanceIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (balanceIcon != null) {
                    id = ResourceIds.balanceUsdBalanceLabel;
                    AppCompatTextView balanceLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (balanceLabel != null) {
                        id = ResourceIds.balanceUsdCurrencyIcon;
                        AppCompatImageView currencyIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (currencyIcon != null) {
                            id = ResourceIds.balanceUsdCurrencyLabel;
                            AppCompatTextView currencyLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (currencyLabel != null) {
                                id = ResourceIds.balanceUsdSecondaryCard;
                                CardView secondaryCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                                if (secondaryCard != null) {
                                    id = ResourceIds.balanceUsdSecondaryIcon;
                                    AppCompatImageView secondaryIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (secondaryIcon != null) {
                                        id = ResourceIds.balanceUsdSecondaryLabel;
                                        AppCompatTextView secondaryLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (secondaryLabel != null) {
                                            id = ResourceIds.balanceUsdTertiaryIcon;
                                            AppCompatImageView tertiaryIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (tertiaryIcon != null) {
                                                id = ResourceIds.balanceUsdTertiaryLabel;
                                                AppCompatTextView tertiaryLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tertiaryLabel != null) {
                                                    // Each child is searched with findViewById, which
                                                    // walks that child's whole subtree. Views nested
                                                    // inside contentLayout or inside the cards are
                                                    // therefore found from rootView without a second
                                                    // search.
                                                    id = ResourceIds.balanceUsdContentLayout;
                                                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (contentLayout != null) {
                                                        id = ResourceIds.balanceUsdActionButton;
                                                        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                        if (actionButton != null) {
                                                            id = ResourceIds.balanceUsdDivider;
                                                            // No cast here, since the divider field is a plain
                                                            // View.
                                                            View divider = ViewBindings.findChildViewById(rootView, id);
                                                            if (divider != null) {
                                                                id = ResourceIds.balanceUsdInfoIcon;
                                                                AppCompatImageView infoIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (infoIcon != null) {
                                                                    id = ResourceIds.balanceUsdInfoLabel;
                                                                    AppCompatTextView infoLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (infoLabel != null) {
                                                                        id = ResourceIds.balanceUsdInfoValue;
                                                                        TextView infoValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (infoValue != null) {
                                                                            id = ResourceIds.balanceUsdSeparator;
                                                                            View separator = ViewBindings.findChildViewById(rootView, id);
                                                                            if (separator != null) {
                                                                                id = ResourceIds.balanceUsdStatusIcon;
                                                                                AppCompatImageView statusIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (statusIcon != null) {
                                                                                    id = ResourceIds.balanceUsdStatusLabel;
                                                                                    AppCompatTextView statusLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (statusLabel != null) {
                                                                                        id = ResourceIds.balanceUsdStatusValue;
                                                                                        TextView statusValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (statusValue != null) {
                                                                                            id = ResourceIds.balanceUsdBarrier;
                                                                                            // Barrier and Group are required like visible
                                                                                            // widgets; a layout without either fails the chain
                                                                                            // at this point, and the message names that helper's
                                                                                            // id.
                                                                                            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (barrier != null) {
                                                                                                id = ResourceIds.balanceUsdGroup;
                                                                                                Group group = (Group) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (group != null) {
                                                                                                    id = ResourceIds.balanceUsdAmountIcon;
                                                                                                    AppCompatImageView amountIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (amountIcon != null) {
                                                                                                        id = ResourceIds.balanceUsdAmountLabel;
                                                                                                        AppCompatTextView amountLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (amountLabel != null) {
                                                                                                            id = ResourceIds.balanceUsdAmountChangeIcon;
                                                                                                            AppCompatImageView amountChangeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (amountChangeIcon != null) {
                                                                                                                id = ResourceIds.balanceUsdAmountChangeLabel;
                                                                                                                AppCompatTextView amountChangeLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (amountChangeLabel != null) {
                                                                                                                    id = ResourceIds.balanceUsdSecondaryButton;
                                                                                                                    MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (secondaryButton != null) {
                                                                                                                        id = ResourceIds.balanceUsdFooterCard;
                                                                                                                        CardView footerCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (footerCard != null) {
                                                                                                                            id = ResourceIds.balanceUsdFooterIcon;
                                                                                                                            AppCompatImageView footerIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (footerIcon != null) {
                                                                                                                                id = ResourceIds.balanceUsdFooterTitle;
                                                                                                                                AppCompatTextView footerTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (footerTitle != null) {
                                                                                                                                    id = ResourceIds.balanceUsdFooterSubtitle;
                                                                                                                                    AppCompatTextView footerSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (footerSubtitle != null) {
                                                                                                                                        id = ResourceIds.balanceUsdFooterValue;
                                                                                                                                        AppCompatTextView footerValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (footerValue != null) {
                                                                                                                                            id = ResourceIds.balanceUsdGuideline;
                                                                                                                                            // Guideline is the second-to-last requirement. A
                                                                                                                                            // failure here means every earlier view was found
                                                                                                                                            // and only this id or submitButton's can be missing.
                                                                                                                                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (guideline != null) {
                                                                                                                                                id = ResourceIds.balanceUsdSubmitButton;
                                                                                                                                                MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (submitButton != null) {
                                                                                                                                                    // Reached only after all 34 lookups succeed. The
                                                                                                                                                    // root cast throws ClassCastException if the
                                                                                                                                                    // layout's root element is not a ConstraintLayout.
                                                                                                                                                    // The argument list must follow the constructor's
                                                                                                                                                    // parameter order, not the field order.
                                                                                                                                                    return new FragmentBalanceUsdBinding((ConstraintLayout) rootView,
                                                                                                                                                            balanceCard, balanceIcon, balanceLabel, currencyIcon, currencyLabel,
                                                                                                                                                            secondaryCard, secondaryIcon, secondaryLabel, tertiaryIcon,
                                                                                                                                                            tertiaryLabel, contentLayout, actionButton, divider, infoIcon, infoLabel,
                                                                                                                                                            infoValue, separator, statusIcon, statusLabel, statusValue, barrier, group,
                                                                                                                                                            amountIcon, amountLabel, amountChangeIcon, amountChangeLabel, secondaryButton,
                                                                                                                                                            footerCard, footerIcon, footerTitle, footerSubtitle, footerValue, guideline,
                                                                                                                                                            submitButton);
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
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        // The exception is a NullPointerException even though the cause is a layout that lacks a
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Returns the same root instance on every call; the covariant return type spares callers a
     * cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
