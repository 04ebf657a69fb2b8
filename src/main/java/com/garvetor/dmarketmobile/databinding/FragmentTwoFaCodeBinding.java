/*
 * Binds the TwoFa code layout, holding eight child views, among them a Material text field and the
 * TextInputLayout around it. Both inflate overloads create the root from
 * LayoutIds.fragmentTwoFaCode and pass it to bind. bind resolves each child by id in order and
 * throws a NullPointerException naming the first missing resource. The root is cast to
 * ConstraintLayout and kept for getRoot.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment two fa code view.
 */
public final class FragmentTwoFaCodeBinding implements ViewBinding {
    /**
     * Filled by casting bind's argument, so the layout's top view must be a ConstraintLayout.
     */
    private final ConstraintLayout root;

    /** The submitButton view. */
    public final MaterialButton submitButton;

    /** The contentLayout view. */
    public final ConstraintLayout contentLayout;

    /** The codeInput view. */
    public final TextInputEditText codeInput;

    /** The titleText view. */
    public final AppCompatTextView titleText;

    /** The iconImage view. */
    public final AppCompatImageView iconImage;

    /** The codeInputLayout view. */
    public final TextInputLayout codeInputLayout;

    /** The helperText view. */
    public final AppCompatTextView helperText;

    /** The descriptionText view. */
    public final AppCompatTextView descriptionText;

    /**
     * Parameter order matches bind's lookup order, starting with submitButton; keep the two in
     * step when changing the layout.
     */
    private FragmentTwoFaCodeBinding(final ConstraintLayout root,
                                     final MaterialButton submitButton,
                                     final ConstraintLayout contentLayout,
                                     final TextInputEditText codeInput,
                                     final AppCompatTextView titleText,
                                     final AppCompatImageView iconImage,
                                     final TextInputLayout codeInputLayout,
                                     final AppCompatTextView helperText,
                                     final AppCompatTextView descriptionText) {
        this.root = root;
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.codeInput = codeInput;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.codeInputLayout = codeInputLayout;
        this.helperText = helperText;
        this.descriptionText = descriptionText;
    }

    /** Inflates the binding and optionally attaches it to the parent. */
    @NonNull
    public static FragmentTwoFaCodeBinding inflate(@NonNull
    final LayoutInflater inflater, @Nullable
    final ViewGroup parent,
                                                            final boolean attachToParent) {
        // The attachToRoot argument is false, so the returned view is the layout's own top view
        // even when it is attached afterwards.
        final View root = inflater.inflate(LayoutIds.fragmentTwoFaCode, parent, false);
        // attachToParent true needs a non-null parent, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the provided view to this binding. */
    @NonNull
    public static FragmentTwoFaCodeBinding bind(@NonNull
    final View rootView) {
        // Holds the id of the current lookup, so the error path below can name the view that
        // failed.
        int id;
        // Every failed lookup breaks out to the exception; the return inside is reached only when
        // all eight views are found.
        missingId: {
            id = ResourceIds.twoFaCodeSubmitButton;
            final MaterialButton submitButton = (MaterialButton) ViewBindings
                    .findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = ResourceIds.twoFaCodeContentLayout;
            final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = ResourceIds.twoFaCodeInput;
            // The edit text is looked up by its own id, separately from codeInputLayout further
            // down; each of the two needs its own id in the layout.
            final TextInputEditText codeInput = (TextInputEditText) ViewBindings
                    .findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }
            id = ResourceIds.twoFaCodeTitleText;
            final AppCompatTextView titleText = (AppCompatTextView) ViewBindings
                    .findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ResourceIds.twoFaCodeIconImage;
            final AppCompatImageView iconImage = (AppCompatImageView) ViewBindings
                    .findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = ResourceIds.twoFaCodeInputLayout;
            // The cast throws ClassCastException if this id belongs to a view that is not a
            // TextInputLayout.
            final TextInputLayout codeInputLayout = (TextInputLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (codeInputLayout == null) {
                break missingId;
            }
            id = ResourceIds.twoFaCodeHelperText;
            final AppCompatTextView helperText = (AppCompatTextView) ViewBindings
                    .findChildViewById(rootView, id);
            if (helperText == null) {
                break missingId;
            }
            id = ResourceIds.twoFaCodeDescriptionText;
            final AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings
                    .findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            // The root is cast rather than looked up, because findChildViewById searches only the
            // root's descendants.
            return new FragmentTwoFaCodeBinding((ConstraintLayout) rootView,
                    submitButton, contentLayout, codeInput,
                    titleText, iconImage, codeInputLayout,
                    helperText, descriptionText);
        }
        // Example: if the submit button, content layout and code input are found but the title is
        // not, id equals ResourceIds.twoFaCodeTitleText, and the icon and later views are never
        // looked up.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Inflates the binding without attaching it to a parent. */
    @NonNull
    public static FragmentTwoFaCodeBinding inflate(@NonNull
    final LayoutInflater inflater) {
        // Uses a null parent with no attachment, so no parent layout parameters are applied.
        return inflate(inflater, null, false);
    }

    /**
     * Returns the root that bind received.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
