/*
 * Binds a layout whose root is a ScrollView to five typed children: an image, two text views, a
 * MaterialButton and a plain View. inflate builds the hierarchy and passes its root to bind. bind
 * resolves the children by id and constructs the binding only when all five are present; otherwise
 * it throws with the name of the first missing id.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBlockchainConnectBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton connectButton;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Called only from bind, after every argument has been checked for null. The argument order in
     * bind must match this parameter order.
     */
    private FragmentBlockchainConnectBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView titleText,
            @NonNull MaterialButton connectButton, @NonNull View divider,
            @NonNull AppCompatTextView descriptionText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.connectButton = connectButton;
        this.divider = divider;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static FragmentBlockchainConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done after inflation instead of inside the inflater, so bind always receives
     * the ScrollView itself. parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static FragmentBlockchainConnectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragmentBlockchainConnect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search only rootView's children. The first null result leaves its id in id and falls
     * through to the throw; the final cast fails with ClassCastException if the root is not a
     * ScrollView.
     */
    @NonNull
    public static FragmentBlockchainConnectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.blockchainConnectIconImage;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                id = ResourceIds.blockchainConnectTitleText;
                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ResourceIds.blockchainConnectButton;
                    MaterialButton connectButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                    if (connectButton != null) {
                        id = ResourceIds.blockchainConnectDivider;
                        // divider is kept as a plain View, so no cast is needed.
                        View divider = ViewBindings.findChildViewById(rootView, id);
                        if (divider != null) {
                            id = ResourceIds.blockchainConnectDescriptionText;
                            AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (descriptionText != null) {
                                return new FragmentBlockchainConnectBinding((ScrollView) rootView,
                                        iconImage, titleText, connectButton, divider, descriptionText);
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout without the button yields the resource name of
        // blockchainConnectButton, because id was set to that value just before the lookup
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Returns the ScrollView root unchanged on every call.
     */
    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
