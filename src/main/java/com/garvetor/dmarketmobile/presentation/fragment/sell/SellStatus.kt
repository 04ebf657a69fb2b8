/*
 * Lists the states a sell flow can report and maps a status name back to one of them.
 */
package com.garvetor.dmarketmobile.presentation.fragment.sell

enum class SellStatus {

    ITEMS_CREATE, ITEMS_MANAGE, PROCESSING_DEPOSIT, DEPOSIT_CREATION_FAIL, DEPOSIT_PROGRESS, DEPOSIT_TIMER,
    DEPOSIT_TRADE_URL, DEPOSIT_TIMEOUT, DEPOSIT_DECLINED, DEPOSIT_COUNTER_OFFER, DEPOSIT_NETWORK_ISSUE,
    DEPOSIT_PRIVATE_INVENTORY, DEPOSIT_FAIL, PROCESSING_PUT, PROCESSING_SELL,
    INSTANT_PRICE_CHANGED, INSTANT_PRICE_NOT_AVAILABLE, INSTANT_FAIL, INSTANT_SUCCESS,
    PUT_SUCCESS, HYBRID_PUT_SUCCESS, HYBRID_SUCCESS, P2P_SUCCESS,
    SUCCESS, FAIL;

    companion object {

        /**
         * Matches the exact constant name, case included: "FAIL" gives FAIL, while "fail" or an
         * unknown name makes valueOf throw. Any throwable becomes null.
         */
        fun fromValueOrNull(value: String): SellStatus? {
            return try {
                valueOf(value)
            } catch (e: Throwable) {
                null
            }
        }
    }
}
