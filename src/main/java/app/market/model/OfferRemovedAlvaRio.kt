/*
 * Describes a removed offer by its ids, who triggered the removal and a reason, and parcels these
 * in a fixed order. The nested reason enum converts from a message-layer reason and into a market
 * offer event, mapping anything it does not recognise to UNKNOWN in both directions. The outer
 * writeToParcel hands the reason to the enum, which writes its name. The outer creator reads the
 * fields back in the same order and calls the enum's creator between the two ids.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.data.alvario.entity.Message

class OfferRemovedAlvaRio(
    val offerId: String,
    val reason: OfferRemoveReason,
    val itemId: String,
    val triggeredBy: String
) : ConfigBase() {

    enum class OfferRemoveReason : Parcelable {
        UNKNOWN, SOLD, RECALLED;

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Written as its name and read back with valueOf, so renaming a constant breaks
            // parcels written under the old name.
            dest.writeString(name)
        }

        /**
         * UNKNOWN has no market event of its own and maps to MarketOfferEvent.UNKNOWN.
         */
        fun toRtEventType(): MarketOfferEvent = when (this) {
            SOLD -> MarketOfferEvent.MARKET_OFFER_SOLD
            RECALLED -> MarketOfferEvent.MARKET_OFFER_RECALLED
            else -> MarketOfferEvent.UNKNOWN
        }

        companion object {
            /**
             * Any message reason other than sold or recalled becomes UNKNOWN instead of failing.
             */
            fun fromMessageReason(messageReason: Message.OfferRemoveReason): OfferRemoveReason {
                return when (messageReason) {
                    Message.OfferRemoveReason.OfferReasonSold -> SOLD
                    Message.OfferRemoveReason.OfferReasonRecalled -> RECALLED
                    else -> UNKNOWN
                }
            }

            @JvmField
            val CREATOR: Parcelable.Creator<OfferRemoveReason> = OfferRemoveReasonCreator()
        }

        class OfferRemoveReasonCreator : Parcelable.Creator<OfferRemoveReason> {
            override fun createFromParcel(parcel: Parcel): OfferRemoveReason {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<OfferRemoveReason?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The order is offerId, reason, itemId, triggeredBy, and the creator reads in exactly this
     * order. Reordering either side shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(offerId)
        reason.writeToParcel(dest, flags)
        writeString(itemId)
        writeString(triggeredBy)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferRemovedAlvaRio> = OfferRemovedAlvaRioCreator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferRemovedAlvaRio) return false

        if (offerId != other.offerId) return false
        if (reason != other.reason) return false
        if (itemId != other.itemId) return false
        if (triggeredBy != other.triggeredBy) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same four fields that equals compares, using the 31 multiplier, so equal
        // instances hash equally.
        var result = offerId.hashCode()
        result = 31 * result + reason.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + triggeredBy.hashCode()
        return result
    }

    override fun toString(): String {
        return "OfferRemovedAlvaRio(offerId=$offerId, reason=$reason, itemId=$itemId, triggeredBy=$triggeredBy)"
    }

    class OfferRemovedAlvaRioCreator : Parcelable.Creator<OfferRemovedAlvaRio> {
        override fun createFromParcel(parcel: Parcel): OfferRemovedAlvaRio {
            // Each string read uses !!, so a null string at any of these positions throws instead
            // of building the object.
            return OfferRemovedAlvaRio(
                offerId = parcel.readString()!!,
                reason = OfferRemoveReason.CREATOR.createFromParcel(parcel),
                itemId = parcel.readString()!!,
                triggeredBy = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OfferRemovedAlvaRio?> {
            return arrayOfNulls(size)
        }
    }
}
