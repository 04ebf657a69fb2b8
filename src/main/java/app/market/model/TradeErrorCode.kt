/*
 * Lists trade error codes, each with a wire string and an optional status code label defaulting to
 * empty, and parcels them by constant name.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

enum class TradeErrorCode(val value: String, val statusCode: String = "") : Parcelable {
    UNKNOWN("Unknown"),
    INTERNAL("Internal"),
    INVALID_TRADE_URL("InvalidTradeURL", "Status Code 1"),
    TRADING_UNAVAILABLE("TradingUnavailable", "Status Code 3"),
    TRADE_HOLD("TradeHold"),
    TRADE_OFFER_EXPIRED("TradeOfferExpired"),
    TRADE_OFFER_COUNTERED("TradeOfferCountered", "Status Code 4"),
    TRADE_OFFER_CANCELED("TradeOfferCanceled"),
    TRADE_OFFER_DECLINED("TradeOfferDeclined"),
    TRADE_OFFER_INVALID_ITEMS("TradeOfferInvalidItems"),
    TRADE_OFFER_IN_ESCROW("TradeOfferInEscrow"),
    TRADE_OFFER_CANCELED_BY_SECOND_FACTOR("TradeOfferCanceledBySecondFactor"),
    PRIVATE_INVENTORY("PrivateInventory", "Status Code 9"),
    NETWORK_ISSUE("NetworkIssue", "Status Code 6"),
    ASSET_NOT_AVAILABLE("AssetNotAvailable", "Status Code 2");


    companion object TradeErrorParser {
        fun fromValue(value: String): TradeErrorCode {
            // Case-insensitive match on value, so "tradehold" gives TRADE_HOLD; unmatched input
            // falls back to UNKNOWN.
            return values().find { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<TradeErrorCode> {
            override fun createFromParcel(parcel: Parcel) =
                TradeErrorCode.valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<TradeErrorCode>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
