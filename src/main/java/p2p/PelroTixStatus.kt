/*
 * Holds a trade operation's status, made of a code, a creation time and optional detail
 * parameters, and moves it across Android parcels. The id, code, optional Params, timestamp and
 * local in-progress flag are written in one fixed order and read back in that order. The nested
 * Params block is delegated to Params.CREATOR. Params keeps the same contract for its own fields,
 * putting an int flag before each nullable amount or number. matchesOperationType pairs two login
 * status codes with their operation types.
 */
package p2p

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.currency.CurrencyAmount

data class PelroTixStatus(
    private val id: String,
    val code: String,
    val params: Params?,
    val createdAt: Long,
    var isInProgressLocally: Boolean = false
) : Parcelable {

    /**
     * Any change to the read order must be mirrored in writeToParcel, or every later read shifts.
     * The id and code are asserted with !!, so a null in either slot throws. The final int sets
     * isInProgressLocally to true for any nonzero value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0x00) null else Params.CREATOR.createFromParcel(parcel),
        parcel.readLong(),
        parcel.readInt() != 0
    )

    /**
     * Only two codes can match. For example, TradeCreationSellerSteamLogin with P2pSell gives
     * true, the same code with P2pBuy gives false, and every other code gives false whatever the
     * type.
     */
    fun matchesOperationType(operationType: String): Boolean =
        when (code) {
            "TradeCreationSellerSteamLogin" -> operationType == "P2pSell"
            "TradeCreationBuyerSteamLogin" -> operationType == "P2pBuy"
            else -> false
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
        // The flag tells the reader whether a Params block follows. After 0, nothing else is
        // written for params, and the next value is the timestamp.
        if (params == null) {
            parcel.writeInt(0x00)
        } else {
            parcel.writeInt(0x01)
            params.writeToParcel(parcel, flags)
        }
        parcel.writeLong(createdAt)
        parcel.writeInt(if (isInProgressLocally) 0x01 else 0x00)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        @SuppressWarnings("UNUSED")
        val CREATOR: Parcelable.Creator<PelroTixStatus> = PelroTixStatusCreator()

        private class PelroTixStatusCreator : Parcelable.Creator<PelroTixStatus> {
            override fun createFromParcel(parcel: Parcel): PelroTixStatus {
                return PelroTixStatus(parcel)
            }

            override fun newArray(
                size: Int
            ): Array<PelroTixStatus?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Optional details attached to a status: parties, links, amounts, timers and ids, all
     * nullable. The private fields are parcelled too, so a round trip keeps them.
     */
    data class Params(
        private val id: String?,
        val from: String?,
        val to: String?,
        val tradeOfferLink: String?,
        val tradeOffersSentLink: String?,
        val amount: CurrencyAmount?,
        val fees: CurrencyAmount?,
        val deliveryCostReserved: CurrencyAmount?,
        val deliveryCostReturnBuyer: CurrencyAmount?,
        val deliveryCostActual: CurrencyAmount?,
        val total: CurrencyAmount?,
        val listOfIds: List<String>?,
        val listOfAssetNames: List<String>?,
        val timerInMillis: Long?,
        val restrictedSellingTimeInMillis: Long?,
        private val additionalTimeAddedInMillis: Long?,
        private val restrictionTimeAfterOfferRemovingInMillis: Long?,
        val registrationDateInMillis: Long?,
        val trackingLink: String?,
        private val inputData: String?,
        private val smartContractAddress: String?,
        val errorCode: String?
    ) : Parcelable {
        /**
         * Reads five strings, six flagged CurrencyAmounts, two string lists, five flagged longs
         * and four strings, matching writeToParcel. For a flagged field, 0 gives null without
         * consuming a value.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0x00) null else CurrencyAmount.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0x00) null else CurrencyAmount.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0x00) null else CurrencyAmount.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0x00) null else CurrencyAmount.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0x00) null else CurrencyAmount.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0x00) null else CurrencyAmount.CREATOR.createFromParcel(parcel),
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0x00) null else parcel.readLong(),
            if (parcel.readInt() == 0x00) null else parcel.readLong(),
            if (parcel.readInt() == 0x00) null else parcel.readLong(),
            if (parcel.readInt() == 0x00) null else parcel.readLong(),
            if (parcel.readInt() == 0x00) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(from)
            parcel.writeString(to)
            parcel.writeString(tradeOfferLink)
            parcel.writeString(tradeOffersSentLink)
            // With only fees set, the amounts section carries 0, then 1 followed by the fee's
            // data, then 0 for each of the four remaining amounts.
            if (amount == null) {
                parcel.writeInt(0x00)
            } else {
                parcel.writeInt(0x01)
                amount.writeToParcel(parcel, flags)
            }
            if (fees == null) {
                parcel.writeInt(0x00)
            } else {
                parcel.writeInt(0x01)
                fees.writeToParcel(parcel, flags)
            }
            if (deliveryCostReserved == null) {
                parcel.writeInt(0x00)
            } else {
                parcel.writeInt(0x01)
                deliveryCostReserved.writeToParcel(parcel, flags)
            }
            if (deliveryCostReturnBuyer == null) {
                parcel.writeInt(0x00)
            } else {
                parcel.writeInt(0x01)
                deliveryCostReturnBuyer.writeToParcel(parcel, flags)
            }
            if (deliveryCostActual == null) {
                parcel.writeInt(0x00)
            } else {
                parcel.writeInt(0x01)
                deliveryCostActual.writeToParcel(parcel, flags)
            }
            if (total == null) {
                parcel.writeInt(0x00)
            } else {
                parcel.writeInt(0x01)
                total.writeToParcel(parcel, flags)
            }
            // writeStringList records a null list apart from an empty one, and
            // createStringArrayList returns null for it, so these lists need no separate flag.
            parcel.writeStringList(listOfIds)
            parcel.writeStringList(listOfAssetNames)
            // A flag precedes each long because a primitive long cannot hold null. A timer of 0 is
            // written as flag 1 followed by 0, which keeps it distinct from an absent timer.
            if (timerInMillis == null) {
                parcel.writeInt(0x00)
            } else {
                parcel.writeInt(0x01)
                parcel.writeLong(timerInMillis)
            }
            if (restrictedSellingTimeInMillis == null) {
                parcel.writeInt(0x00)
            } else {
                parcel.writeInt(0x01)
                parcel.writeLong(restrictedSellingTimeInMillis)
            }
            if (additionalTimeAddedInMillis == null) {
                parcel.writeInt(0x00)
            } else {
                parcel.writeInt(0x01)
                parcel.writeLong(additionalTimeAddedInMillis)
            }
            if (restrictionTimeAfterOfferRemovingInMillis == null) {
                parcel.writeInt(0x00)
            } else {
                parcel.writeInt(0x01)
                parcel.writeLong(restrictionTimeAfterOfferRemovingInMillis)
            }
            if (registrationDateInMillis == null) {
                parcel.writeInt(0x00)
            } else {
                parcel.writeInt(0x01)
                parcel.writeLong(registrationDateInMillis)
            }
            // The trailing strings use writeString, which handles null by itself, so they carry no
            // flag.
            parcel.writeString(trackingLink)
            parcel.writeString(inputData)
            parcel.writeString(smartContractAddress)
            parcel.writeString(errorCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            @SuppressWarnings("UNUSED")
            val CREATOR: Parcelable.Creator<Params> = ParamsCreator()

            private class ParamsCreator : Parcelable.Creator<Params> {
                override fun createFromParcel(parcel: Parcel): Params {
                    return Params(parcel)
                }

                override fun newArray(
                    size: Int
                ): Array<Params?> {
                    return arrayOfNulls(size)
                }

            }
        }
    }
}
