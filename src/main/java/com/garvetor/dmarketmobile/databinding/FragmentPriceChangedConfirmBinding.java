/*
 * Binds the views of the layout LayoutIds.fragmentPriceChangedConfirm to typed fields: two
 * buttons, an icon, a title and five AppCompatTextViews. inflate builds the tree and passes it to
 * bind, which looks up the nine children in a fixed order. The object is constructed only after
 * all nine are found, so every field holds a found view. If any child is absent, bind throws a
 * NullPointerException naming that id.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPriceChangedConfirmBinding implements ViewBinding {
    @NonNull
    public final Button confirmButton;

    @NonNull
    public final AppCompatTextView changeText;

    @NonNull
    public final AppCompatTextView currencyText;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView newPriceText;

    @NonNull
    public final AppCompatTextView oldPriceText;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so only bind calls it, passing the root cast to ConstraintLayout. It stores the
     * arguments without checking them.
     */
    private FragmentPriceChangedConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmButton,
            @NonNull Button cancelButton, @NonNull AppCompatImageView iconImage, @NonNull TextView titleText,
            @NonNull AppCompatTextView oldPriceText, @NonNull AppCompatTextView newPriceText, @NonNull AppCompatTextView currencyText,
            @NonNull AppCompatTextView changeText, @NonNull AppCompatTextView descriptionText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.oldPriceText = oldPriceText;
        this.newPriceText = newPriceText;
        this.currencyText = currencyText;
        this.changeText = changeText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static FragmentPriceChangedConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPriceChangedConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root, and the parent only
        // shapes the root's layout params. When attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(LayoutIds.fragmentPriceChangedConfirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The nine-deep nesting gives each lookup its own null check, and id is set before each one so
     * the throw below reports the first view not found. For example, a layout lacking only the
     * description text passes eight checks and fails with id equal to
     * ResourceIds.priceChangedDescriptionText.
     */
    @NonNull
    public static FragmentPriceChangedConfirmBinding bind(@NonNull View rootView) {
        int id = ResourceIds.priceChangedConfirmButton;
        // findChildViewById does not match the root itself. A found view of another class makes
        // this cast throw ClassCastException rather than the missing-view error.
        Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
            id = ResourceIds.priceChangedCancelButton;
            Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                id = ResourceIds.priceChangedIconImage;
                AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = ResourceIds.priceChangedTitleText;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = ResourceIds.priceChangedOldPriceText;
                        AppCompatTextView oldPriceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (oldPriceText != null) {
                            id = ResourceIds.priceChangedNewPriceText;
                            AppCompatTextView newPriceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (newPriceText != null) {
                                id = ResourceIds.priceChangedCurrencyText;
                                AppCompatTextView currencyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (currencyText != null) {
                                    id = ResourceIds.priceChangedChangeText;
                                    AppCompatTextView changeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (changeText != null) {
                                        id = ResourceIds.priceChangedDescriptionText;
                                        AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (descriptionText != null) {
                                            // The root must be a ConstraintLayout; any other root
                                            // type fails this cast with ClassCastException after
                                            // all lookups succeed.
                                            return new FragmentPriceChangedConfirmBinding((ConstraintLayout) rootView, confirmButton, cancelButton, iconImage, titleText, oldPriceText, newPriceText, currencyText, changeText, descriptionText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry name of the id that was not found, for the
        // message below. It throws Resources.NotFoundException itself if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the view bind received, typed more narrowly than the View that ViewBinding.getRoot
     * declares.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
