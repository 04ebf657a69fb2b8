/*
 * Collects string ids from R.string under the names the UI code reads for error, maintenance,
 * toast and tab texts. Each value is an id, resolved with getString or getText. Where a text holds
 * placeholders, the arguments passed to getString(id, args) must match them in count and type.
 */
package app.resources3;

import com.garvetor.dmarketmobile.R;

/**
 * Resources read through this holder, by the names the code uses.
 */
public final class StringIds {
    private StringIds() {
    }

    public static final int anon_public_generic_code_error = R.string.anon_public_generic_code_error;
    public static final int common_errorUnknown_label = R.string.common_errorUnknown_label;
    /**
     * The name marks it as a format string. If the text holds placeholders, getString(id) with no
     * arguments returns them unfilled, as written.
     */
    public static final int dmc_balance_format = R.string.dmc_balance_format;
    /**
     * The upper-case INFO_ fields are ordinary string ids. The case only mirrors the R name.
     */
    public static final int INFO_CONTENT = R.string.INFO_CONTENT;
    public static final int INFO_EXIT_BUTTON = R.string.INFO_EXIT_BUTTON;
    public static final int INFO_TITLE = R.string.INFO_TITLE;
    public static final int loadErrorMessage = R.string.loadErrorMessage;
    public static final int maintenance_temporary_message = R.string.maintenance_temporary_message;
    public static final int maintenance_temporary_title = R.string.maintenance_temporary_title;
    public static final int maintenance_web_version_message = R.string.maintenance_web_version_message;
    public static final int maintenance_web_version_title = R.string.maintenance_web_version_title;
    public static final int metamask_account_toast_message = R.string.metamask_account_toast_message;
    public static final int min_price_warning = R.string.min_price_warning;
    /**
     * The three my_items_tab_ labels are separate ids. The order of the tabs is set by whatever
     * shows them, not by these fields.
     */
    public static final int my_items_tab_items = R.string.my_items_tab_items;
    public static final int my_items_tab_offers = R.string.my_items_tab_offers;
    public static final int my_items_tab_targets = R.string.my_items_tab_targets;
    public static final int my_store_error_message = R.string.my_store_error_message;
    public static final int my_store_toast_message = R.string.my_store_toast_message;
    public static final int paymentTargetErrorMessage = R.string.paymentTargetErrorMessage;
    /**
     * The four ralvaVia fields are separate string resources. Only their shared prefix groups
     * them.
     */
    public static final int ralvaViaButton = R.string.ralvaViaButton;
    public static final int ralvaViaError = R.string.ralvaViaError;
    public static final int ralvaViaTitle = R.string.ralvaViaTitle;
    public static final int ralvaViaTouText = R.string.ralvaViaTouText;
    public static final int refill_dmt_format = R.string.refill_dmt_format;
    public static final int refill_snackbar_message = R.string.refill_snackbar_message;
    public static final int steamAccountConnected = R.string.steamAccountConnected;
    public static final int steamTradeUrlEmpty = R.string.steamTradeUrlEmpty;
}
