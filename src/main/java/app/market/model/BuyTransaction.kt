package app.market.model

import android.os.Parcel
import android.os.Parcelable
import app.market.model.BuyTransactionStatus as BuyOfferStatus

data class BuyTransaction(
    val id: String,
    val status: BuyTransactionStatus,
    val p2pOffersStatus: Map<String, BuyOfferStatus>,
    val dmOffersStatus: Map<String, BuyOfferStatus>,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * dest holds the parcel flags and is forwarded to the nested writers. Layout is id, status
     * name, p2p count and pairs, then dm count and pairs.
     */
    override fun writeToParcel(parcel: Parcel, dest: Int) {
        parcel.writeString(id)
        status.writeToParcel(parcel, dest)
        parcel.writeInt(p2pOffersStatus.size)
        p2pOffersStatus.forEach {
            parcel.writeString(it.key)
            it.value.writeToParcel(parcel, dest)
        }
        parcel.writeInt(dmOffersStatus.size)
        dmOffersStatus.forEach {
            parcel.writeString(it.key)
            it.value.writeToParcel(parcel, dest)
        }
    }

    companion object CREATOR : Parcelable.Creator<BuyTransaction> {
        /**
         * Reads must follow writeToParcel's order exactly; any shift misreads every later value.
         */
        override fun createFromParcel(parcel: Parcel): BuyTransaction {
            // A missing id throws NullPointerException instead of producing a transaction.
            val id = parcel.readString()!!
            val status = BuyTransactionStatus.CREATOR.createFromParcel(parcel)

            // A count of zero or below gives an empty map.
            var p2pSize = parcel.readInt()
            val mutP2POffersStatus = mutableMapOf<String, BuyOfferStatus>().apply {
                while (p2pSize > 0) {
                    // A null key becomes "", so several null keys collapse into one entry, keeping
                    // the last status.
                    this[parcel.readString() ?: ""] = BuyOfferStatus.CREATOR.createFromParcel(parcel)
                    p2pSize--
                }
            }

            var dmSize = parcel.readInt()
            val mutDmOffersStatus = mutableMapOf<String, BuyOfferStatus>().apply {
                while (dmSize > 0) {
                    this[parcel.readString() ?: ""] = BuyOfferStatus.CREATOR.createFromParcel(parcel)
                    dmSize--
                }
            }

            return BuyTransaction(
                id = id,
                status = status,
                p2pOffersStatus = mutP2POffersStatus,
                dmOffersStatus = mutDmOffersStatus
            )
        }

        override fun newArray(size: Int): Array<BuyTransaction?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Parcelled by entry name, so renaming an entry breaks reading older parcels.
     */
    enum class BuyTransactionStatus(val value: String): Parcelable {
        SUCCESS("TxSuccess"),
        PENDING("TxPending"),
        FAILED("TxFailed"),
        UNKNOWN("TxUnknown")
        ;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BuyTransactionStatus> = object : Parcelable.Creator<BuyTransactionStatus> {
                override fun createFromParcel(inParcel: Parcel): BuyTransactionStatus {
                    return BuyTransactionStatus.valueOf(inParcel.readString()!!)
                }

                override fun newArray(size: Int): Array<BuyTransactionStatus?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * An unknown server value maps to UNKNOWN instead of throwing.
             */
            fun fromValue(value: String): BuyTransactionStatus {
                return entries.firstOrNull { it.value == value } ?: UNKNOWN
            }
        }
    }
}
