/*
 * Connects the views of one inflated screen layout to typed, final fields so callers reach them
 * without their own lookups. The two inflate overloads build the view tree from
 * LayoutIds.fragmentAllaZo and hand it to bind. bind finds each required child by its ResourceIds
 * constant and casts it to the expected widget type. It calls the private constructor only once
 * every lookup has produced a view. A missing child ends the chain with a NullPointerException
 * naming the absent id, so a caller gets either a complete binding or none, and the instance holds
 * only final view references.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed handles for the fragmentAllaZo layout, including a nested binding for the included
 * time-limit view. Only bind creates an instance, after all 23 lookups succeed, so every public
 * field is non-null.
 */
public final class FragmentAllaZoBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final AppCompatImageView secondIconImage;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwo;

    /**
     * This is a nested binding rather than a raw view. bind finds the included layout's root by id
     * and passes it to ViewTargetTimeLimitBinding.bind, so the included children are reached
     * through that object's own fields.
     */
    @NonNull
    public final ViewTargetTimeLimitBinding timeLimitBinding;

    @NonNull
    public final AppCompatTextView priceLabel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Private and exposed only through getRoot. It is the same object bind received, cast to
     * FrameLayout, so the layout's root element must be a FrameLayout or bind throws
     * ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final Button thirdButtonAlt;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ConstraintLayout middleLayout;

    @NonNull
    public final TextInputEditText amountInput;

    @NonNull
    public final TextInputLayout amountLayout;

    @NonNull
    public final TextInputEditText priceInput;

    @NonNull
    public final TextInputLayout priceLayout;

    @NonNull
    public final ConstraintLayout topLayout;

    /**
     * Private, so instances come only from bind. It only stores the views and does no checks of
     * its own, relying on bind having rejected every null. The parameter order follows bind's
     * lookup order, not the field order, so a new view must be added at matching positions here
     * and in the call inside bind.
     */
    private FragmentAllaZoBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout topLayout,
            @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatImageView iconImage, @NonNull Button actionButton,
            @NonNull TextView titleText, @NonNull LoadingView loadingView, @NonNull TextView subtitleText,
            @NonNull Button secondButton, @NonNull ConstraintLayout middleLayout, @NonNull Button thirdButton,
            @NonNull AppCompatImageView secondIconImage, @NonNull Button thirdButtonAlt, @NonNull TextView textOne,
            @NonNull TextView textTwo, @NonNull FrameLayout frameLayout, @NonNull TextView textThree,
            @NonNull ViewTargetTimeLimitBinding timeLimitBinding, @NonNull TextInputEditText amountInput,
            @NonNull TextInputLayout amountLayout, @NonNull TextInputEditText priceInput, @NonNull AppCompatTextView priceLabel,
            @NonNull TextInputLayout priceLayout, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.loadingView = loadingView;
        this.subtitleText = subtitleText;
        this.secondButton = secondButton;
        this.middleLayout = middleLayout;
        this.thirdButton = thirdButton;
        this.secondIconImage = secondIconImage;
        this.thirdButtonAlt = thirdButtonAlt;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.frameLayout = frameLayout;
        this.textThree = textThree;
        this.timeLimitBinding = timeLimitBinding;
        this.amountInput = amountInput;
        this.amountLayout = amountLayout;
        this.priceInput = priceInput;
        this.priceLabel = priceLabel;
        this.priceLayout = priceLayout;
        this.hintText = hintText;
    }

    /**
     * Returns the top of the tree that inflate built, or whatever view the caller passed to bind.
     */
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching. Without a parent the inflater
     * generates no layout params for the root from the XML's layout attributes.
     */
    @NonNull
    public static FragmentAllaZoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one step. When attachToParent is true, parent must be non-null,
     * because that branch calls parent.addView and would otherwise throw NullPointerException.
     */
    @NonNull
    public static FragmentAllaZoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can create layout params of the parent's type for
        // the root, yet attachToRoot is always false. Attaching is done separately below so that
        // inflate returns the layout's own root rather than the parent, which is the view bind
        // needs.
        View root = inflater.inflate(LayoutIds.fragmentAllaZo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, so a missing view still throws after
        // addView has already put the root into the parent.
        return bind(root);
    }

    /**
     * Accepts a root from any source, including one inflated elsewhere, and checks views in a
     * fixed order from topLayout to hintText. Each step stores its id before the lookup, so when a
     * lookup returns null the nesting falls straight through to the throw with id still naming the
     * view that was not found.
     */
    @NonNull
    public static FragmentAllaZoBinding bind(@NonNull View rootView) {
        // id is reused for every lookup rather than declared per step, and its final value is how
        // the error message knows which view failed. For example, if every view through priceInput
        // is found but the price label is absent, id holds ResourceIds.allaZoPriceLabel when
        // control reaches the throw.
        int id = ResourceIds.allaZoTopLayout;
        // ViewBindings.findChildViewById searches the root's descendants but not the root itself,
        // and returns null if the root is not a ViewGroup. A view with this id but a different
        // class makes the cast throw ClassCastException instead of the missing-view error.
        ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (topLayout != null) {
            id = ResourceIds.allaZoBottomLayout;
            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout != null) {
                id = ResourceIds.allaZoIconImage;
                AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = ResourceIds.allaZoActionButton;
                    Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (actionButton != null) {
                        id = ResourceIds.allaZoTitleText;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = ResourceIds.allaZoLoadingView;
                            LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
                            if (loadingView != null) {
                                id = ResourceIds.allaZoSubtitleText;
                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    id = ResourceIds.allaZoSecondButton;
                                    Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                    if (secondButton != null) {
                                        id = ResourceIds.allaZoMiddleLayout;
                                        ConstraintLayout middleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (middleLayout != null) {
                                            id = ResourceIds.allaZoThirdButton;
                                            Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                            if (thirdButton != null) {
                                                id = ResourceIds.allaZoSecondIconImage;
                                                AppCompatImageView secondIconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (secondIconImage != null) {
                                                    id = ResourceIds.allaZoThirdButtonAlt;
                                                    Button thirdButtonAlt = (Button) ViewBindings.findChildViewById(rootView, id);
                                                    if (thirdButtonAlt != null) {
                                                        id = ResourceIds.allaZoTextOne;
                                                        TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (textOne != null) {
                                                            id = ResourceIds.allaZoTextTwo;
                                                            TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (textTwo != null) {
                                                                id = ResourceIds.allaZoFrameLayout;
                                                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (frameLayout != null) {
                                                                    id = ResourceIds.allaZoTextThree;
                                                                    TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (textThree != null) {
                                                                        id = ResourceIds.allaZoTimeLimit;
                                                                        // Kept as a plain View because only the included
                                                                        // layout's root is needed here; its own children are
                                                                        // resolved by the nested binding.
                                                                        View timeLimitView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (timeLimitView != null) {
                                                                            // The nested binding is built before the remaining
                                                                            // six lookups, so if one of those fails it is
                                                                            // discarded along with everything else. Any
                                                                            // exception thrown by the nested bind leaves this
                                                                            // method directly, without the missing-id message
                                                                            // below.
                                                                            ViewTargetTimeLimitBinding timeLimitBinding = ViewTargetTimeLimitBinding.bind(timeLimitView);
                                                                            id = ResourceIds.allaZoAmountInput;
                                                                            TextInputEditText amountInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                                            if (amountInput != null) {
                                                                                id = ResourceIds.allaZoAmountLayout;
                                                                                TextInputLayout amountLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (amountLayout != null) {
                                                                                    id = ResourceIds.allaZoPriceInput;
                                                                                    TextInputEditText priceInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (priceInput != null) {
                                                                                        id = ResourceIds.allaZoPriceLabel;
                                                                                        AppCompatTextView priceLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (priceLabel != null) {
                                                                                            id = ResourceIds.allaZoPriceLayout;
                                                                                            TextInputLayout priceLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (priceLayout != null) {
                                                                                                id = ResourceIds.allaZoHintText;
                                                                                                TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (hintText != null) {
                                                                                                    // Reached only when all 23 locals are non-null. The
                                                                                                    // root cast is the first point that requires a
                                                                                                    // FrameLayout root, so a wrong root type fails here
                                                                                                    // after every lookup has succeeded.
                                                                                                    return new FragmentAllaZoBinding((FrameLayout) rootView, topLayout, bottomLayout, iconImage, actionButton, titleText, loadingView, subtitleText, secondButton, middleLayout, thirdButton, secondIconImage, thirdButtonAlt, textOne, textTwo, frameLayout, textThree, timeLimitBinding, amountInput, amountLayout, priceInput, priceLabel, priceLayout, hintText);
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
        // Reached only when some lookup returned null. getResourceName turns the integer id into
        // its package:type/entry name so the message is readable. It throws
        // Resources.NotFoundException instead if the root's resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // This NullPointerException signals a layout that lacks a required view, not a null
        // argument; no partially filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
