/*
 * Lists trade states, each carrying a text label. Parcelling uses the constant name, while
 * fromValue maps label text to a constant.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

enum class TradeState(val label: String) : Parcelable {
    UNKNOWN_TRADE_STATE("UnknownTradeState"),
    AUTOBOTS_ERROR("AutobotsError"),
    TRADE_OFFER_INVALID("TradeOfferInvalid"),
    TRADE_OFFER_ACTIVE("TradeOfferActive"),
    TRADE_OFFER_ACCEPTED("TradeOfferAccepted"),
    TRADE_OFFER_COUNTERED("TradeOfferCountered"),
    TRADE_OFFER_EXPIRED("TradeOfferExpired"),
    TRADE_OFFER_CANCELED("TradeOfferCanceled"),
    TRADE_OFFER_DECLINED("TradeOfferDeclined"),
    TRADE_OFFER_INVALID_ITEMS("TradeOfferInvalidItems"),
    TRADE_OFFER_CREATED_NEEDS_CONFIRMATION("TradeOfferCreatedNeedsConfirmation"),
    TRADE_OFFER_CANCELED_BY_SECOND_FACTOR("TradeOfferCanceledBySecondFactor"),
    TRADE_OFFER_IN_ESCROW("TradeOfferInEscrow");

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TradeState> {
        override fun createFromParcel(parcel: Parcel): TradeState {
            // valueOf matches the constant name written by writeToParcel, not the label, and
            // throws for any name it does not know.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TradeState?> {
            return arrayOfNulls(size)
        }

        /**
         * Compares against the label ignoring case, so "tradeofferaccepted" gives
         * TRADE_OFFER_ACCEPTED. A constant name such as TRADE_OFFER_ACCEPTED matches no label
         * because of its underscores, so it falls back to UNKNOWN_TRADE_STATE.
         */
        fun fromValue(value: String): TradeState {
            return values().find {
                it.label.equals(value, ignoreCase = true)
            } ?: UNKNOWN_TRADE_STATE
        }
    }
}
