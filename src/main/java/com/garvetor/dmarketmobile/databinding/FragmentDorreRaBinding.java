/*
 * Builds and holds the views of the fragment_game_maintenance layout: inflate creates the view
 * tree and passes its root to bind, which finds an image view and two text views by ID and stores
 * them with the root ConstraintLayout in final fields. Callers use the public fields for the
 * children and getRoot for the root, and a missing child makes bind throw a NullPointerException
 * naming that child's ID instead of returning a partial binding.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDorreRaBinding implements ViewBinding {
    public final AppCompatImageView imageView;
    public final AppCompatTextView firstTextView;
    public final AppCompatTextView secondTextView;
    private final ConstraintLayout rootView;

    private FragmentDorreRaBinding(ConstraintLayout rootView, AppCompatImageView imageView, AppCompatTextView firstTextView, AppCompatTextView secondTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    public static FragmentDorreRaBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent goes to the inflater with attachToRoot false so it can supply layout params for
     * the new root; the view is added to the parent only when z is true, and z true with a null
     * parent fails at addView.
     */
    public static FragmentDorreRaBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.fragment_game_maintenance, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentDorreRaBinding bind(View view) {
        int i = ResourceIds.game_maintenance_image;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ResourceIds.game_maintenance_first_text;
            AppCompatTextView firstTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (firstTextView != null) {
                i = ResourceIds.game_maintenance_second_text;
                AppCompatTextView secondTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (secondTextView != null) {
                    return new FragmentDorreRaBinding((ConstraintLayout) view, imageView, firstTextView, secondTextView);
                }
            }
        }
        // Reached only after a lookup returned null, and i still holds that lookup's ID; if the
        // image exists but game_maintenance_first_text does not, the message ends with the full
        // resource name of game_maintenance_first_text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
