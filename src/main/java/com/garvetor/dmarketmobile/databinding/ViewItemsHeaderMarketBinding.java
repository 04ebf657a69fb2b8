/*
 * Binds a header view that the caller has already inflated, giving typed access to an icon and
 * three TextSwitchers. bind is the only way to create an instance. It looks up the icon and then
 * the first, second and third switchers in that order. It throws a NullPointerException naming the
 * first id absent, and otherwise wraps the root and the four views in final fields.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import android.view.View;
import android.widget.TextSwitcher;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemsHeaderMarketBinding implements ViewBinding {
  /**
   * Held as a plain View, so no cast is applied to the root and getRoot returns it untyped.
   */
  private final View rootView;

  public final AppCompatImageView icon;

  public final TextSwitcher firstSwitcher;

  public final TextSwitcher secondSwitcher;

  public final TextSwitcher thirdSwitcher;

  private ViewItemsHeaderMarketBinding(View rootView, AppCompatImageView icon,
      TextSwitcher firstSwitcher, TextSwitcher secondSwitcher,
      TextSwitcher thirdSwitcher) {
    this.rootView = rootView;
    this.icon = icon;
    this.firstSwitcher = firstSwitcher;
    this.secondSwitcher = secondSwitcher;
    this.thirdSwitcher = thirdSwitcher;
  }

  public static ViewItemsHeaderMarketBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each break carries the failed id to the throw; for example, a missing third switcher reports
    // header_market_third_switcher.
    missingId: {
      id = ResourceIds.header_market_icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.header_market_first_switcher;
      // The cast requires a TextSwitcher or a subclass of it at this id.
      TextSwitcher firstSwitcher = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (firstSwitcher == null) {
        break missingId;
      }

      id = ResourceIds.header_market_second_switcher;
      TextSwitcher secondSwitcher = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (secondSwitcher == null) {
        break missingId;
      }

      id = ResourceIds.header_market_third_switcher;
      TextSwitcher thirdSwitcher = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (thirdSwitcher == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; rootView is stored without a cast.
      return new ViewItemsHeaderMarketBinding(rootView, icon, firstSwitcher, secondSwitcher,
          thirdSwitcher);
    }
    // id names the lookup that failed, turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
