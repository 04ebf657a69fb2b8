/*
 * Holds drawable ids copied from the app's R.drawable table, each under the same name as its R
 * field. Values are ids, not Drawable objects. Callers load them through ContextCompat.getDrawable
 * or a view's setImageResource. Some names also appear in other holders of this package and read
 * the same R field, so either holder yields an equal id.
 */
package app.resources3;

import com.garvetor.dmarketmobile.R;

/**
 * Resources read through this holder, by the names the code uses.
 */
public final class DrawableRes {
    /**
     * Private, so that no instance exists and only the static fields are used.
     */
    private DrawableRes() {
    }

    public static final int actionIcon = R.drawable.actionIcon;
    /**
     * Expand and collapse arrows are separate resources with their own ids. ic_arrow_collapsed and
     * ic_arrow_expanded further down are two more, so code switching between states must pick a
     * matching pair.
     */
    public static final int avd_arrow_collapse = R.drawable.avd_arrow_collapse;
    public static final int avd_arrow_expand = R.drawable.avd_arrow_expand;
    public static final int averagePrice = R.drawable.averagePrice;
    public static final int b0 = R.drawable.b0;
    public static final int backButtonIcon = R.drawable.backButtonIcon;
    /**
     * Both backWith... fields come from R.drawable, so despite the names they are drawable ids.
     * Pass them to drawable APIs, not to anything expecting a target or destination id.
     */
    public static final int backWithoutTargetId = R.drawable.backWithoutTargetId;
    public static final int backWithTargetId = R.drawable.backWithTargetId;
    public static final int bg_floating_message = R.drawable.bg_floating_message;
    public static final int button_background_exchange = R.drawable.button_background_exchange;
    public static final int button_background_sell = R.drawable.button_background_sell;
    public static final int button_background_withdraw = R.drawable.button_background_withdraw;
    public static final int close = R.drawable.close;
    public static final int countryListIcon = R.drawable.countryListIcon;
    public static final int defaultGameIcon = R.drawable.defaultGameIcon;
    public static final int divider_steps = R.drawable.divider_steps;
    /**
     * Same R.drawable.errorIcon as DrawableIds.errorIcon and DrawableResources.errorIcon, so all
     * three fields compare equal. ic_error, icSnackbarError, ic_snackbar_error and
     * my_store_error_icon are different resources, each with its own id.
     */
    public static final int errorIcon = R.drawable.errorIcon;
    public static final int exchangeAutoSelectArrow = R.drawable.exchangeAutoSelectArrow;
    public static final int exchangeAutoSelectIcon = R.drawable.exchangeAutoSelectIcon;
    public static final int firstLocationIcon = R.drawable.firstLocationIcon;
    public static final int footerIcon = R.drawable.footerIcon;
    public static final int fourthLocationIcon = R.drawable.fourthLocationIcon;
    public static final int ic_arrow_collapsed = R.drawable.ic_arrow_collapsed;
    public static final int ic_arrow_expanded = R.drawable.ic_arrow_expanded;
    public static final int ic_chevron_down_16 = R.drawable.ic_chevron_down_16;
    public static final int ic_confirmation_cone = R.drawable.ic_confirmation_cone;
    public static final int ic_error = R.drawable.ic_error;
    public static final int ic_failed = R.drawable.ic_failed;
    public static final int ic_kyc_address = R.drawable.ic_kyc_address;
    public static final int ic_kyc_approved = R.drawable.ic_kyc_approved;
    public static final int ic_kyc_declined = R.drawable.ic_kyc_declined;
    public static final int ic_kyc_full = R.drawable.ic_kyc_full;
    public static final int ic_kyc_identity = R.drawable.ic_kyc_identity;
    public static final int ic_kyc_in_review = R.drawable.ic_kyc_in_review;
    public static final int ic_option_leaf = R.drawable.ic_option_leaf;
    public static final int ic_search_start = R.drawable.ic_search_start;
    public static final int ic_snackbar_error = R.drawable.ic_snackbar_error;
    public static final int ic_snackbar_retry = R.drawable.ic_snackbar_retry;
    public static final int ic_status_bar_notification = R.drawable.ic_status_bar_notification;
    public static final int ic_success = R.drawable.ic_success;
    public static final int ic_target_result_done = R.drawable.ic_target_result_done;
    public static final int ic_target_result_retry = R.drawable.ic_target_result_retry;
    public static final int ic_timeout = R.drawable.ic_timeout;
    /**
     * The upper-case fields are ordinary drawable ids like the rest. The case only mirrors the R
     * field name and marks no flag, index or special default.
     */
    public static final int ICON_DEFAULT = R.drawable.ICON_DEFAULT;
    public static final int ICON_FLOAT_PART = R.drawable.ICON_FLOAT_PART;
    public static final int ICON_PAINT_SEED = R.drawable.ICON_PAINT_SEED;
    public static final int ICON_PHASE = R.drawable.ICON_PHASE;
    public static final int iconBuyCurrency = R.drawable.iconBuyCurrency;
    public static final int iconSellCurrency = R.drawable.iconSellCurrency;
    public static final int icSnackbarError = R.drawable.icSnackbarError;
    public static final int infoIcon = R.drawable.infoIcon;
    public static final int my_store_error_icon = R.drawable.my_store_error_icon;
    public static final int openPackDrawable = R.drawable.openPackDrawable;
    public static final int overall_float_view_default_bottom = R.drawable.overall_float_view_default_bottom;
    public static final int overall_float_view_default_top = R.drawable.overall_float_view_default_top;
    /**
     * The three greeting images are separate resources with unrelated ids. Nothing in this holder
     * links them into a sequence, so any order is set by the code that uses them.
     */
    public static final int p2p_onboarding_greeting_first_image = R.drawable.p2p_onboarding_greeting_first_image;
    public static final int p2p_onboarding_greeting_second_image = R.drawable.p2p_onboarding_greeting_second_image;
    public static final int p2p_onboarding_greeting_third_image = R.drawable.p2p_onboarding_greeting_third_image;
    /**
     * A drawable id like its neighbours, and not a payment-type constant.
     */
    public static final int PAYMENT_ICON_BANK = R.drawable.PAYMENT_ICON_BANK;
    /**
     * Also a drawable id, not a progress amount or state value.
     */
    public static final int PROGRESS = R.drawable.PROGRESS;
    public static final int restrictedIcon = R.drawable.restrictedIcon;
    public static final int retry = R.drawable.retry;
    public static final int reviewCompletedIcon = R.drawable.reviewCompletedIcon;
    public static final int stateListIcon = R.drawable.stateListIcon;
    public static final int successIcon = R.drawable.successIcon;
    public static final int thirdLocationIcon = R.drawable.thirdLocationIcon;
    public static final int y2 = R.drawable.y2;
}
