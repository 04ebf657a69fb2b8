/*
 * Gathers string ids whose names pair titles, messages and button labels for balance, exchange and
 * sell outcomes. Each field copies the R.string entry of the same name, so the _title, _message or
 * _button suffix is the only hint where a text belongs, and the compiler does not check it. Values
 * are ids, resolved with getString or getText. The class holds only these static ints.
 */
package app.resources3;

import com.garvetor.dmarketmobile.R;

/**
 * Resources read through this holder, by the names the code uses.
 */
public final class ResultStrings {
    /**
     * Private, so the class cannot be instantiated and is used only through its static fields.
     */
    private ResultStrings() {
    }

    /**
     * Deposit and withdraw each have separate success and fail titles. Deposit also has a
     * restricted title.
     */
    public static final int balance_deposit_fail_title = R.string.balance_deposit_fail_title;
    public static final int balance_deposit_restricted_title = R.string.balance_deposit_restricted_title;
    public static final int balance_deposit_success_title = R.string.balance_deposit_success_title;
    public static final int balance_withdraw_fail_title = R.string.balance_withdraw_fail_title;
    public static final int balance_withdraw_success_title = R.string.balance_withdraw_success_title;
    public static final int exchange_fail_title = R.string.exchange_fail_title;
    public static final int exchange_success_button = R.string.exchange_success_button;
    public static final int exchange_success_title = R.string.exchange_success_title;
    /**
     * fail_primary_button and result_default_button are general button labels, unlike
     * flow-specific ones such as exchange_success_button.
     */
    public static final int fail_primary_button = R.string.fail_primary_button;
    public static final int metamask_connect_fail_message = R.string.metamask_connect_fail_message;
    public static final int metamask_connect_fail_title = R.string.metamask_connect_fail_title;
    /**
     * The refill primary and secondary labels are separate ids, one for each of two buttons.
     */
    public static final int refill_primary_button = R.string.refill_primary_button;
    public static final int refill_secondary_button = R.string.refill_secondary_button;
    public static final int result_default_button = R.string.result_default_button;
    /**
     * Of the sell_deposit_ outcomes, only the declined and private-inventory ones have their own
     * button ids here. For the other deposit titles, the caller supplies the button label from
     * elsewhere.
     */
    public static final int sell_deposit_counter_offer_title = R.string.sell_deposit_counter_offer_title;
    public static final int sell_deposit_creation_fail_title = R.string.sell_deposit_creation_fail_title;
    public static final int sell_deposit_declined_button = R.string.sell_deposit_declined_button;
    public static final int sell_deposit_declined_title = R.string.sell_deposit_declined_title;
    public static final int sell_deposit_fail_title = R.string.sell_deposit_fail_title;
    public static final int sell_deposit_network_issue_title = R.string.sell_deposit_network_issue_title;
    public static final int sell_deposit_private_inventory_button = R.string.sell_deposit_private_inventory_button;
    public static final int sell_deposit_private_inventory_title = R.string.sell_deposit_private_inventory_title;
    public static final int sell_deposit_timeout_title = R.string.sell_deposit_timeout_title;
    public static final int sell_fail_title = R.string.sell_fail_title;
    /**
     * The hybrid and hybrid put success outcomes each come as a title and message pair, as do
     * label and p2p success. The put success outcome below has a title only.
     */
    public static final int sell_hybrid_put_success_message = R.string.sell_hybrid_put_success_message;
    public static final int sell_hybrid_put_success_title = R.string.sell_hybrid_put_success_title;
    public static final int sell_hybrid_success_message = R.string.sell_hybrid_success_message;
    public static final int sell_hybrid_success_title = R.string.sell_hybrid_success_title;
    /**
     * The instant-sell ids cover fail, price-changed, price-not-available and success titles. Only
     * price-changed and success have their own buttons, and sell_instant_button is a separate
     * general instant-sell label.
     */
    public static final int sell_instant_button = R.string.sell_instant_button;
    public static final int sell_instant_fail_title = R.string.sell_instant_fail_title;
    public static final int sell_instant_price_changed_button = R.string.sell_instant_price_changed_button;
    public static final int sell_instant_price_changed_title = R.string.sell_instant_price_changed_title;
    public static final int sell_instant_price_not_available_title = R.string.sell_instant_price_not_available_title;
    public static final int sell_instant_success_button = R.string.sell_instant_success_button;
    public static final int sell_instant_success_title = R.string.sell_instant_success_title;
    public static final int sell_label_message = R.string.sell_label_message;
    public static final int sell_label_title = R.string.sell_label_title;
    public static final int sell_p2p_success_message = R.string.sell_p2p_success_message;
    public static final int sell_p2p_success_title = R.string.sell_p2p_success_title;
    public static final int sell_put_success_title = R.string.sell_put_success_title;
    /**
     * sell_success_title and sell_success_button are the general pair, beside the instant, p2p,
     * hybrid and put variants.
     */
    public static final int sell_success_button = R.string.sell_success_button;
    public static final int sell_success_title = R.string.sell_success_title;
}
