/*
 * Enum of market offer events that goes into a Parcel by constant name and is resolved from
 * incoming event labels, falling back to UNKNOWN.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

enum class MarketOfferEvent(private val label: String) : Parcelable {
    UNKNOWN(""),
    MARKET_OFFER_SOLD("MarketOfferSold"),
    MARKET_OFFER_RECALLED("MarketOfferRecalled");

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MarketOfferEvent> {
        override fun createFromParcel(parcel: Parcel): MarketOfferEvent {
            // A null string throws on !!, and a name with no matching constant makes valueOf
            // throw.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<MarketOfferEvent>(size)

        /**
         * Case-sensitive exact match on label, so "marketOfferSold" yields UNKNOWN rather than
         * MARKET_OFFER_SOLD.
         */
        fun fromLabel(value: String) = entries.firstOrNull {
            it.label == value
        } ?: UNKNOWN
    }
}
