/*
 * Binds a pre-built bottom navigation bar of five slots, each with a ConstraintLayout container,
 * and exposes sixteen children as typed fields. The first four slots have an icon and a label, the
 * second also has a TextView badge, and the fifth has a label but no icon; a SimpleDraweeView
 * avatar is looked up between the third and fourth slots. There is no inflate method, so callers
 * supply the root view. bind resolves every child in a fixed order and fails on the first one
 * missing.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBottomNavigationBinding implements ViewBinding {
  /**
   * Stored as a plain View; its concrete type is never checked or cast.
   */
  private final View root;

  public final AppCompatImageView firstIcon;

  public final AppCompatTextView firstLabel;

  /**
   * Containers are separate fields from their icon and label, so a whole slot can be reached
   * through one view.
   */
  public final ConstraintLayout firstContainer;

  public final AppCompatImageView secondIcon;

  public final AppCompatTextView secondLabel;

  public final ConstraintLayout secondContainer;

  /**
   * Typed as a plain TextView, unlike the AppCompatTextView labels; it is the only badge in the
   * bar.
   */
  public final TextView secondBadge;

  public final AppCompatImageView thirdIcon;

  public final AppCompatTextView thirdLabel;

  public final ConstraintLayout thirdContainer;

  /**
   * A Fresco SimpleDraweeView, the only child that is not an icon, label, container or badge; it
   * is required just like the others.
   */
  public final SimpleDraweeView avatar;

  public final AppCompatImageView fourthIcon;

  public final AppCompatTextView fourthLabel;

  public final ConstraintLayout fourthContainer;

  /**
   * The fifth slot has no icon field; only its label and container are bound.
   */
  public final AppCompatTextView fifthLabel;

  public final ConstraintLayout fifthContainer;

  /**
   * Private, so instances come only from bind, which passes all sixteen views only after checking
   * each one for null.
   */
  private ViewBottomNavigationBinding(View root, AppCompatImageView firstIcon,
      AppCompatTextView firstLabel, ConstraintLayout firstContainer, AppCompatImageView secondIcon,
      AppCompatTextView secondLabel, ConstraintLayout secondContainer, TextView secondBadge,
      AppCompatImageView thirdIcon, AppCompatTextView thirdLabel, ConstraintLayout thirdContainer,
      SimpleDraweeView avatar, AppCompatImageView fourthIcon, AppCompatTextView fourthLabel,
      ConstraintLayout fourthContainer, AppCompatTextView fifthLabel,
      ConstraintLayout fifthContainer) {
    this.root = root;
    this.firstIcon = firstIcon;
    this.firstLabel = firstLabel;
    this.firstContainer = firstContainer;
    this.secondIcon = secondIcon;
    this.secondLabel = secondLabel;
    this.secondContainer = secondContainer;
    this.secondBadge = secondBadge;
    this.thirdIcon = thirdIcon;
    this.thirdLabel = thirdLabel;
    this.thirdContainer = thirdContainer;
    this.avatar = avatar;
    this.fourthIcon = fourthIcon;
    this.fourthLabel = fourthLabel;
    this.fourthContainer = fourthContainer;
    this.fifthLabel = fifthLabel;
    this.fifthContainer = fifthContainer;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Makes sixteen lookups, each nested inside the success branch of the previous one, so the order
   * here decides which id is reported when several are missing: the earliest in this sequence
   * wins.
   */
  public static ViewBottomNavigationBinding bind(View rootView) {
    // Overwritten before each lookup, so at the throw it names the lookup that returned null.
    int id;
    // Any null result falls out of this labeled block to the throw; only a full chain of sixteen
    // successes reaches the return.
    missingId: {
      id = ResourceIds.bottom_navigation_first_icon;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon != null) {
        id = ResourceIds.bottom_navigation_first_label;
        AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
        if (firstLabel != null) {
          id = ResourceIds.bottom_navigation_first_container;
          ConstraintLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
          if (firstContainer != null) {
            id = ResourceIds.bottom_navigation_second_icon;
            AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon != null) {
              id = ResourceIds.bottom_navigation_second_label;
              AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
              if (secondLabel != null) {
                id = ResourceIds.bottom_navigation_second_container;
                ConstraintLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
                if (secondContainer != null) {
                  id = ResourceIds.bottom_navigation_second_badge;
                  TextView secondBadge = ViewBindings.findChildViewById(rootView, id);
                  if (secondBadge != null) {
                    id = ResourceIds.bottom_navigation_third_icon;
                    AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
                    if (thirdIcon != null) {
                      id = ResourceIds.bottom_navigation_third_label;
                      AppCompatTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
                      if (thirdLabel != null) {
                        id = ResourceIds.bottom_navigation_third_container;
                        ConstraintLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
                        if (thirdContainer != null) {
                          id = ResourceIds.bottom_navigation_avatar;
                          // Example: if everything through thirdContainer resolves but this
                          // returns null, id stays bottom_navigation_avatar and the fourth and
                          // fifth slots are never searched.
                          SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
                          if (avatar != null) {
                            id = ResourceIds.bottom_navigation_fourth_icon;
                            AppCompatImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
                            if (fourthIcon != null) {
                              id = ResourceIds.bottom_navigation_fourth_label;
                              AppCompatTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
                              if (fourthLabel != null) {
                                id = ResourceIds.bottom_navigation_fourth_container;
                                ConstraintLayout fourthContainer = ViewBindings.findChildViewById(rootView, id);
                                if (fourthContainer != null) {
                                  id = ResourceIds.bottom_navigation_fifth_label;
                                  AppCompatTextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
                                  if (fifthLabel != null) {
                                    id = ResourceIds.bottom_navigation_fifth_container;
                                    ConstraintLayout fifthContainer = ViewBindings.findChildViewById(rootView, id);
                                    if (fifthContainer != null) {
                                      // Arguments follow the constructor's parameter order
                                      // exactly; several share a type, so swapping two same-typed
                                      // entries, such as two labels, would compile but bind the
                                      // wrong views.
                                      return new ViewBottomNavigationBinding(rootView, firstIcon, firstLabel, firstContainer, secondIcon, secondLabel, secondContainer, secondBadge, thirdIcon, thirdLabel, thirdContainer, avatar, fourthIcon, fourthLabel, fourthContainer, fifthLabel, fifthContainer);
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
    // Resolves the stored id to its package:type/entry name, which the NullPointerException
    // carries in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
