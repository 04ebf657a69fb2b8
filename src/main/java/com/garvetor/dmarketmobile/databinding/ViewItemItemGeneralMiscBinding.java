/*
 * Binds an existing view holding one image, a title, five icons and a caption, each a Fresco
 * SimpleDraweeView or a TextView. There is no inflate here, so callers must obtain the view
 * elsewhere and pass it to bind. With a private constructor, bind is the only way to create an
 * instance.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemItemGeneralMiscBinding implements ViewBinding {
	/**
	 * Typed as View and assigned without a cast, so unlike the other row bindings any root type is
	 * accepted.
	 */
	private final View rootView;

	public final TextView caption;

	public final SimpleDraweeView fifthIcon;

	public final SimpleDraweeView firstIcon;

	public final SimpleDraweeView fourthIcon;

	public final SimpleDraweeView image;

	public final SimpleDraweeView secondIcon;

	public final SimpleDraweeView thirdIcon;

	public final TextView title;

	private ViewItemItemGeneralMiscBinding(View rootView, SimpleDraweeView image, TextView title, SimpleDraweeView firstIcon, SimpleDraweeView secondIcon, SimpleDraweeView thirdIcon, SimpleDraweeView fourthIcon, SimpleDraweeView fifthIcon, TextView caption) {
		this.rootView = rootView;
		this.image = image;
		this.title = title;
		this.firstIcon = firstIcon;
		this.secondIcon = secondIcon;
		this.thirdIcon = thirdIcon;
		this.fourthIcon = fourthIcon;
		this.fifthIcon = fifthIcon;
		this.caption = caption;
	}

	public static ViewItemItemGeneralMiscBinding bind(View view) {
		// Eight lookups run in the order image, title, first to fifth icon, caption, each nested
		// inside the previous null check, and id is updated before each one. With image, title and
		// first icon present but the second icon absent, the throw names general_misc_second_icon
		// and the later icons are never searched.
		int id = ResourceIds.general_misc_image;
		SimpleDraweeView image = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
		if (image != null) {
			id = ResourceIds.general_misc_title;
			TextView title = (TextView) ViewBindings.findChildViewById(view, id);
			if (title != null) {
				id = ResourceIds.general_misc_first_icon;
				SimpleDraweeView firstIcon = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
				if (firstIcon != null) {
					id = ResourceIds.general_misc_second_icon;
					SimpleDraweeView secondIcon = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
					if (secondIcon != null) {
						id = ResourceIds.general_misc_third_icon;
						SimpleDraweeView thirdIcon = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
						if (thirdIcon != null) {
							id = ResourceIds.general_misc_fourth_icon;
							SimpleDraweeView fourthIcon = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
							if (fourthIcon != null) {
								id = ResourceIds.general_misc_fifth_icon;
								SimpleDraweeView fifthIcon = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
								if (fifthIcon != null) {
									id = ResourceIds.general_misc_caption;
									TextView caption = (TextView) ViewBindings.findChildViewById(view, id);
									if (caption != null) {
										// The view passed in is stored unchanged as the root.
										return new ViewItemItemGeneralMiscBinding(view, image, title, firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, caption);
									}
								}
							}
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@Override
	public View getRoot() {
		return rootView;
	}
}
