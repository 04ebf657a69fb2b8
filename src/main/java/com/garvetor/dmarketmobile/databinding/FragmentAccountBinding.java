/*
 * Gives typed, non-null references to every view the account screen's layout declares: its root
 * and inner constraint containers, header image and texts, badge icons with labels, a row of
 * TextSwitchers for the account fields, language text, checkbox, three buttons, two visibility
 * groups, a loading view and an included banner. inflate builds the tree from fragment_account and
 * passes it to bind, which looks up each child by id in declaration order and stops at the first
 * absent one, throwing an exception that names it. The binding holds no state beyond the
 * references set once in its private constructor.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/** View binding for the fragment_account layout. */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * The layout's outer FrameLayout, returned by getRoot; accountRootLayout is a separate
   * ConstraintLayout found inside it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from ResourceIds.accountRootLayout and found among rootView's descendants, so it is
   * never rootView itself.
   */
  @NonNull
  public final ConstraintLayout accountRootLayout;

  /**
   * Bound from accountContainer3 and checked second, right after the root layout.
   */
  @NonNull
  public final ConstraintLayout container3;

  /**
   * Typed as a plain View, so only View members such as click listeners and visibility are
   * available without casting.
   */
  @NonNull
  public final View closeButton;

  /**
   * A Fresco SimpleDraweeView bound from accountImage6; images are set on it through Fresco calls
   * such as setImageURI.
   */
  @NonNull
  public final SimpleDraweeView image6;

  /**
   * Bound from accountText24; like the other short names here, the field drops the account prefix
   * of its id.
   */
  @NonNull
  public final AppCompatTextView text24;

  @NonNull
  public final AppCompatTextView accountAuthorizeMessageTextView;

  /**
   * badgeImage1, badgeImage2 and badgeImage3 are each followed in bind by a text view (label6,
   * label8, label10), in that alternating order.
   */
  @NonNull
  public final AppCompatImageView badgeImage1;

  @NonNull
  public final AppCompatTextView label6;

  @NonNull
  public final AppCompatImageView badgeImage2;

  @NonNull
  public final AppCompatTextView label8;

  @NonNull
  public final AppCompatImageView badgeImage3;

  @NonNull
  public final AppCompatTextView label10;

  /**
   * Bound from accountSteamP2PModeLayout; it, its separator and its TextSwitcher are looked up one
   * after another.
   */
  @NonNull
  public final ConstraintLayout accountSteamP2PModeLayout;

  @NonNull
  public final View accountSteamP2PModeSeparatorView;

  /**
   * A TextSwitcher holds two child views: setText swaps to the other one with the configured
   * animation, while setCurrentText replaces the shown text without it.
   */
  @NonNull
  public final TextSwitcher accountSteamP2PModeTextSwitcher;

  /**
   * This and the switchers after it up to accountTwitterTextSwitcher are all TextSwitchers, looked
   * up in this field order.
   */
  @NonNull
  public final TextSwitcher accountUsernameTextSwitcher;

  /**
   * setText on a TextSwitcher needs its two TextView children, supplied either by the layout or by
   * a ViewFactory.
   */
  @NonNull
  public final TextSwitcher accountEmailTextSwitcher;

  /**
   * The only AppCompatImageView among the account field switchers, bound from
   * accountEmailLabelIcon.
   */
  @NonNull
  public final AppCompatImageView accountEmailLabelIcon;

  @NonNull
  public final TextSwitcher accountPasswordTextSwitcher;

  @NonNull
  public final TextSwitcher accountPublicKeyTextSwitcher;

  @NonNull
  public final TextSwitcher accountBalanceTextSwitcher;

  @NonNull
  public final TextSwitcher accountTwoFactorAuthenticationTextSwitcher;

  @NonNull
  public final TextSwitcher accountSteamAccountTextSwitcher;

  @NonNull
  public final TextSwitcher accountMetamaskAccountTextSwitcher;

  @NonNull
  public final TextSwitcher accountBrileBexAccountTextSwitcher;

  @NonNull
  public final TextSwitcher accountTwitchAccountTextSwitcher;

  @NonNull
  public final TextSwitcher accountTwitterTextSwitcher;

  /**
   * Bound from accountLanguageText; it is a plain text view, not a switcher.
   */
  @NonNull
  public final AppCompatTextView languageText;

  /**
   * A MaterialCheckBox bound from accountCheckBox; its checked state lives in the view, not in
   * this binding.
   */
  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final AppCompatTextView text2;

  /**
   * button1 to button3 are MaterialButtons bound from accountButton1 to accountButton3, looked up
   * consecutively after text2.
   */
  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialButton button3;

  /**
   * The numbered containers from here on are ConstraintLayouts bound from accountContainer ids
   * with the same number, looked up in field order after button3; container3 is the exception,
   * found second.
   */
  @NonNull
  public final ConstraintLayout container1;

  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final ConstraintLayout container4;

  @NonNull
  public final ConstraintLayout container5;

  @NonNull
  public final ConstraintLayout container6;

  @NonNull
  public final ConstraintLayout container7;

  @NonNull
  public final ConstraintLayout container8;

  @NonNull
  public final ConstraintLayout container9;

  @NonNull
  public final ConstraintLayout container10;

  @NonNull
  public final ConstraintLayout container11;

  @NonNull
  public final ConstraintLayout container12;

  @NonNull
  public final ConstraintLayout container13;

  @NonNull
  public final ConstraintLayout container14;

  @NonNull
  public final ConstraintLayout container15;

  @NonNull
  public final ConstraintLayout container17;

  @NonNull
  public final ConstraintLayout container18;

  @NonNull
  public final ConstraintLayout container19;

  @NonNull
  public final ConstraintLayout container20;

  @NonNull
  public final ConstraintLayout container21;

  @NonNull
  public final ConstraintLayout container22;

  @NonNull
  public final ConstraintLayout container24;

  /**
   * A ConstraintLayout Group: setting its visibility changes that of every view it references, so
   * one call shows or hides them together.
   */
  @NonNull
  public final Group accountLoggedOutViewsGroup;

  /**
   * Another Group, bound from accountLoginRequiredViewsGroup and looked up right after the
   * logged-out group.
   */
  @NonNull
  public final Group accountLoginRequiredViewsGroup;

  /**
   * A custom LoadingView bound from accountLoadingView, the last plain view found before the
   * included banner.
   */
  @NonNull
  public final LoadingView accountLoadingView;

  /**
   * The included banner exposed as its own binding, built from the view found at accountBanner.
   */
  @NonNull
  public final ViewNaviStreamBannerBinding bannerBinding;

  /**
   * Private: instances come only from bind, which passes each reference only after its lookup
   * succeeded, so none of the fields is null.
   */
  private FragmentAccountBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout accountRootLayout, @NonNull ConstraintLayout container3, @NonNull View closeButton, @NonNull SimpleDraweeView image6, @NonNull AppCompatTextView text24, @NonNull AppCompatTextView accountAuthorizeMessageTextView, @NonNull AppCompatImageView badgeImage1, @NonNull AppCompatTextView label6, @NonNull AppCompatImageView badgeImage2, @NonNull AppCompatTextView label8, @NonNull AppCompatImageView badgeImage3, @NonNull AppCompatTextView label10, @NonNull ConstraintLayout accountSteamP2PModeLayout, @NonNull View accountSteamP2PModeSeparatorView, @NonNull TextSwitcher accountSteamP2PModeTextSwitcher, @NonNull TextSwitcher accountUsernameTextSwitcher, @NonNull TextSwitcher accountEmailTextSwitcher, @NonNull AppCompatImageView accountEmailLabelIcon, @NonNull TextSwitcher accountPasswordTextSwitcher, @NonNull TextSwitcher accountPublicKeyTextSwitcher, @NonNull TextSwitcher accountBalanceTextSwitcher, @NonNull TextSwitcher accountTwoFactorAuthenticationTextSwitcher, @NonNull TextSwitcher accountSteamAccountTextSwitcher, @NonNull TextSwitcher accountMetamaskAccountTextSwitcher, @NonNull TextSwitcher accountBrileBexAccountTextSwitcher, @NonNull TextSwitcher accountTwitchAccountTextSwitcher, @NonNull TextSwitcher accountTwitterTextSwitcher, @NonNull AppCompatTextView languageText, @NonNull MaterialCheckBox checkBox, @NonNull AppCompatTextView text2, @NonNull MaterialButton button1, @NonNull MaterialButton button2, @NonNull MaterialButton button3, @NonNull ConstraintLayout container1, @NonNull ConstraintLayout container2, @NonNull ConstraintLayout container4, @NonNull ConstraintLayout container5, @NonNull ConstraintLayout container6, @NonNull ConstraintLayout container7, @NonNull ConstraintLayout container8, @NonNull ConstraintLayout container9, @NonNull ConstraintLayout container10, @NonNull ConstraintLayout container11, @NonNull ConstraintLayout container12, @NonNull ConstraintLayout container13, @NonNull ConstraintLayout container14, @NonNull ConstraintLayout container15, @NonNull ConstraintLayout container17, @NonNull ConstraintLayout container18, @NonNull ConstraintLayout container19, @NonNull ConstraintLayout container20, @NonNull ConstraintLayout container21, @NonNull ConstraintLayout container22, @NonNull ConstraintLayout container24, @NonNull Group accountLoggedOutViewsGroup, @NonNull Group accountLoginRequiredViewsGroup, @NonNull LoadingView accountLoadingView, @NonNull ViewNaviStreamBannerBinding bannerBinding) {
    this.rootView = rootView;
    this.accountRootLayout = accountRootLayout;
    this.container3 = container3;
    this.closeButton = closeButton;
    this.image6 = image6;
    this.text24 = text24;
    this.accountAuthorizeMessageTextView = accountAuthorizeMessageTextView;
    this.badgeImage1 = badgeImage1;
    this.label6 = label6;
    this.badgeImage2 = badgeImage2;
    this.label8 = label8;
    this.badgeImage3 = badgeImage3;
    this.label10 = label10;
    this.accountSteamP2PModeLayout = accountSteamP2PModeLayout;
    this.accountSteamP2PModeSeparatorView = accountSteamP2PModeSeparatorView;
    this.accountSteamP2PModeTextSwitcher = accountSteamP2PModeTextSwitcher;
    this.accountUsernameTextSwitcher = accountUsernameTextSwitcher;
    this.accountEmailTextSwitcher = accountEmailTextSwitcher;
    this.accountEmailLabelIcon = accountEmailLabelIcon;
    this.accountPasswordTextSwitcher = accountPasswordTextSwitcher;
    this.accountPublicKeyTextSwitcher = accountPublicKeyTextSwitcher;
    this.accountBalanceTextSwitcher = accountBalanceTextSwitcher;
    this.accountTwoFactorAuthenticationTextSwitcher = accountTwoFactorAuthenticationTextSwitcher;
    this.accountSteamAccountTextSwitcher = accountSteamAccountTextSwitcher;
    this.accountMetamaskAccountTextSwitcher = accountMetamaskAccountTextSwitcher;
    this.accountBrileBexAccountTextSwitcher = accountBrileBexAccountTextSwitcher;
    this.accountTwitchAccountTextSwitcher = accountTwitchAccountTextSwitcher;
    this.accountTwitterTextSwitcher = accountTwitterTextSwitcher;
    this.languageText = languageText;
    this.checkBox = checkBox;
    this.text2 = text2;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.container1 = container1;
    this.container2 = container2;
    this.container4 = container4;
    this.container5 = container5;
    this.container6 = container6;
    this.container7 = container7;
    this.container8 = container8;
    this.container9 = container9;
    this.container10 = container10;
    this.container11 = container11;
    this.container12 = container12;
    this.container13 = container13;
    this.container14 = container14;
    this.container15 = container15;
    this.container17 = container17;
    this.container18 = container18;
    this.container19 = container19;
    this.container20 = container20;
    this.container21 = container21;
    this.container22 = container22;
    this.container24 = container24;
    this.accountLoggedOutViewsGroup = accountLoggedOutViewsGroup;
    this.accountLoginRequiredViewsGroup = accountLoginRequiredViewsGroup;
    this.accountLoadingView = accountLoadingView;
    this.bannerBinding = bannerBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The FrameLayout root, which is the view bind was given, not any of the looked-up children.
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_* attributes on the root element are ignored and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root; the root is added to it by
    // the branch below when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout missing any required id fails at inflation time.
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Written before each lookup so that, after a break, it still names the view that was not
    // found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below without
    // further searches; success returns from inside it.
    missingId: {
      id = ResourceIds.accountRootLayout;
      // findChildViewById searches only below the given root, and assigning its result to
      // ConstraintLayout casts it, so a differently typed view at this id throws
      // ClassCastException rather than breaking out.
      ConstraintLayout accountRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountRootLayout == null) {
        break missingId;
      }

      // The id is accountContainer3, but the field drops the account prefix; the same holds for
      // the other short-named fields.
      id = ResourceIds.accountContainer3;
      ConstraintLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = ResourceIds.accountCloseButton;
      // Kept as a plain View, so no cast can fail for this lookup; only absence stops binding.
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.accountImage6;
      // Requires a SimpleDraweeView at accountImage6; an ordinary ImageView there fails the cast.
      SimpleDraweeView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = ResourceIds.accountText24;
      AppCompatTextView text24 = ViewBindings.findChildViewById(rootView, id);
      if (text24 == null) {
        break missingId;
      }

      id = ResourceIds.accountAuthorizeMessageTextView;
      AppCompatTextView accountAuthorizeMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountAuthorizeMessageTextView == null) {
        break missingId;
      }

      id = ResourceIds.accountBadgeImage1;
      // The badge and label lookups alternate image, text, image, text; the first absent one in
      // this order is the one reported.
      AppCompatImageView badgeImage1 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage1 == null) {
        break missingId;
      }

      id = ResourceIds.accountLabel6;
      AppCompatTextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = ResourceIds.accountBadgeImage2;
      AppCompatImageView badgeImage2 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage2 == null) {
        break missingId;
      }

      id = ResourceIds.accountLabel8;
      AppCompatTextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = ResourceIds.accountBadgeImage3;
      AppCompatImageView badgeImage3 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage3 == null) {
        break missingId;
      }

      id = ResourceIds.accountLabel10;
      AppCompatTextView label10 = ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      id = ResourceIds.accountSteamP2PModeLayout;
      // The three Steam P2P mode views are looked up back to back, so all must be present for
      // binding to reach the account field switchers.
      ConstraintLayout accountSteamP2PModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountSteamP2PModeLayout == null) {
        break missingId;
      }

      id = ResourceIds.accountSteamP2PModeSeparatorView;
      View accountSteamP2PModeSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (accountSteamP2PModeSeparatorView == null) {
        break missingId;
      }

      id = ResourceIds.accountSteamP2PModeTextSwitcher;
      // Needs an actual TextSwitcher; a plain TextView with this id throws ClassCastException.
      TextSwitcher accountSteamP2PModeTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (accountSteamP2PModeTextSwitcher == null) {
        break missingId;
      }

      id = ResourceIds.accountUsernameTextSwitcher;
      TextSwitcher accountUsernameTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (accountUsernameTextSwitcher == null) {
        break missingId;
      }

      id = ResourceIds.accountEmailTextSwitcher;
      TextSwitcher accountEmailTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (accountEmailTextSwitcher == null) {
        break missingId;
      }

      id = ResourceIds.accountEmailLabelIcon;
      // Sits between the email and password switchers in lookup order, so a missing icon is
      // reported before any later switcher is checked.
      AppCompatImageView accountEmailLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountEmailLabelIcon == null) {
        break missingId;
      }

      id = ResourceIds.accountPasswordTextSwitcher;
      TextSwitcher accountPasswordTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (accountPasswordTextSwitcher == null) {
        break missingId;
      }

      id = ResourceIds.accountPublicKeyTextSwitcher;
      TextSwitcher accountPublicKeyTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (accountPublicKeyTextSwitcher == null) {
        break missingId;
      }

      id = ResourceIds.accountBalanceTextSwitcher;
      TextSwitcher accountBalanceTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (accountBalanceTextSwitcher == null) {
        break missingId;
      }

      id = ResourceIds.accountTwoFactorAuthenticationTextSwitcher;
      TextSwitcher accountTwoFactorAuthenticationTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (accountTwoFactorAuthenticationTextSwitcher == null) {
        break missingId;
      }

      id = ResourceIds.accountSteamAccountTextSwitcher;
      TextSwitcher accountSteamAccountTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (accountSteamAccountTextSwitcher == null) {
        break missingId;
      }

      id = ResourceIds.accountMetamaskAccountTextSwitcher;
      TextSwitcher accountMetamaskAccountTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (accountMetamaskAccountTextSwitcher == null) {
        break missingId;
      }

      id = ResourceIds.accountBrileBexAccountTextSwitcher;
      TextSwitcher accountBrileBexAccountTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (accountBrileBexAccountTextSwitcher == null) {
        break missingId;
      }

      id = ResourceIds.accountTwitchAccountTextSwitcher;
      TextSwitcher accountTwitchAccountTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (accountTwitchAccountTextSwitcher == null) {
        break missingId;
      }

      id = ResourceIds.accountTwitterTextSwitcher;
      // Last of the account field switchers; after it come the language text, checkbox and
      // buttons.
      TextSwitcher accountTwitterTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (accountTwitterTextSwitcher == null) {
        break missingId;
      }

      id = ResourceIds.accountLanguageText;
      AppCompatTextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = ResourceIds.accountCheckBox;
      // Must be a MaterialCheckBox, not just any CheckBox, for the assignment to succeed.
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ResourceIds.accountText2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = ResourceIds.accountButton1;
      // Each button must be a MaterialButton; a plain Button at these ids fails the cast.
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = ResourceIds.accountButton2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = ResourceIds.accountButton3;
      MaterialButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = ResourceIds.accountContainer1;
      // The numbered containers are searched in ascending order, skipping container3, which was
      // already found near the start.
      ConstraintLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = ResourceIds.accountContainer2;
      ConstraintLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = ResourceIds.accountContainer4;
      ConstraintLayout container4 = ViewBindings.findChildViewById(rootView, id);
      if (container4 == null) {
        break missingId;
      }

      id = ResourceIds.accountContainer5;
      ConstraintLayout container5 = ViewBindings.findChildViewById(rootView, id);
      if (container5 == null) {
        break missingId;
      }

      id = ResourceIds.accountContainer6;
      ConstraintLayout container6 = ViewBindings.findChildViewById(rootView, id);
      if (container6 == null) {
        break missingId;
      }

      id = ResourceIds.accountContainer7;
      ConstraintLayout container7 = ViewBindings.findChildViewById(rootView, id);
      if (container7 == null) {
        break missingId;
      }

      id = ResourceIds.accountContainer8;
      ConstraintLayout container8 = ViewBindings.findChildViewById(rootView, id);
      if (container8 == null) {
        break missingId;
      }

      id = ResourceIds.accountContainer9;
      ConstraintLayout container9 = ViewBindings.findChildViewById(rootView, id);
      if (container9 == null) {
        break missingId;
      }

      id = ResourceIds.accountContainer10;
      ConstraintLayout container10 = ViewBindings.findChildViewById(rootView, id);
      if (container10 == null) {
        break missingId;
      }

      id = ResourceIds.accountContainer11;
      ConstraintLayout container11 = ViewBindings.findChildViewById(rootView, id);
      if (container11 == null) {
        break missingId;
      }

      id = ResourceIds.accountContainer12;
      ConstraintLayout container12 = ViewBindings.findChildViewById(rootView, id);
      if (container12 == null) {
        break missingId;
      }

      id = ResourceIds.accountContainer13;
      ConstraintLayout container13 = ViewBindings.findChildViewById(rootView, id);
      if (container13 == null) {
        break missingId;
      }

      id = ResourceIds.accountContainer14;
      ConstraintLayout container14 = ViewBindings.findChildViewById(rootView, id);
      if (container14 == null) {
        break missingId;
      }

      id = ResourceIds.accountContainer15;
      ConstraintLayout container15 = ViewBindings.findChildViewById(rootView, id);
      if (container15 == null) {
        break missingId;
      }

      id = ResourceIds.accountContainer17;
      ConstraintLayout container17 = ViewBindings.findChildViewById(rootView, id);
      if (container17 == null) {
        break missingId;
      }

      id = ResourceIds.accountContainer18;
      ConstraintLayout container18 = ViewBindings.findChildViewById(rootView, id);
      if (container18 == null) {
        break missingId;
      }

      id = ResourceIds.accountContainer19;
      ConstraintLayout container19 = ViewBindings.findChildViewById(rootView, id);
      if (container19 == null) {
        break missingId;
      }

      id = ResourceIds.accountContainer20;
      ConstraintLayout container20 = ViewBindings.findChildViewById(rootView, id);
      if (container20 == null) {
        break missingId;
      }

      id = ResourceIds.accountContainer21;
      ConstraintLayout container21 = ViewBindings.findChildViewById(rootView, id);
      if (container21 == null) {
        break missingId;
      }

      id = ResourceIds.accountContainer22;
      ConstraintLayout container22 = ViewBindings.findChildViewById(rootView, id);
      if (container22 == null) {
        break missingId;
      }

      id = ResourceIds.accountContainer24;
      // Last container lookup; the visibility groups follow.
      ConstraintLayout container24 = ViewBindings.findChildViewById(rootView, id);
      if (container24 == null) {
        break missingId;
      }

      id = ResourceIds.accountLoggedOutViewsGroup;
      // A Group is itself a View in the hierarchy, so findChildViewById finds it like any other
      // child.
      Group accountLoggedOutViewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (accountLoggedOutViewsGroup == null) {
        break missingId;
      }

      id = ResourceIds.accountLoginRequiredViewsGroup;
      Group accountLoginRequiredViewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginRequiredViewsGroup == null) {
        break missingId;
      }

      id = ResourceIds.accountLoadingView;
      // The view at this id must be the custom LoadingView class for the cast to pass.
      LoadingView accountLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (accountLoadingView == null) {
        break missingId;
      }

      id = ResourceIds.accountBanner;
      // Found as a plain View, then wrapped by ViewNaviStreamBannerBinding.bind before the
      // constructor runs.
      View bannerBinding = ViewBindings.findChildViewById(rootView, id);
      if (bannerBinding == null) {
        break missingId;
      }
      // Bound last, after every other view of this layout has been found.
      ViewNaviStreamBannerBinding binding_bannerBinding = ViewNaviStreamBannerBinding.bind(bannerBinding);

      // Reached only when every lookup succeeded; the cast to FrameLayout means bind must be given
      // a FrameLayout root.
      return new FragmentAccountBinding((FrameLayout) rootView, accountRootLayout, container3, closeButton, image6, text24, accountAuthorizeMessageTextView, badgeImage1, label6, badgeImage2, label8, badgeImage3, label10, accountSteamP2PModeLayout, accountSteamP2PModeSeparatorView, accountSteamP2PModeTextSwitcher, accountUsernameTextSwitcher, accountEmailTextSwitcher, accountEmailLabelIcon, accountPasswordTextSwitcher, accountPublicKeyTextSwitcher, accountBalanceTextSwitcher, accountTwoFactorAuthenticationTextSwitcher, accountSteamAccountTextSwitcher, accountMetamaskAccountTextSwitcher, accountBrileBexAccountTextSwitcher, accountTwitchAccountTextSwitcher, accountTwitterTextSwitcher, languageText, checkBox, text2, button1, button2, button3, container1, container2, container4, container5, container6, container7, container8, container9, container10, container11, container12, container13, container14, container15, container17, container18, container19, container20, container21, container22, container24, accountLoggedOutViewsGroup, accountLoginRequiredViewsGroup, accountLoadingView, binding_bannerBinding);
    }
    // getResourceName expands the failing id into its package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // catching binding failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
