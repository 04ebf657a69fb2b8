/*
 * Holds the four ids, the currency and the price for one offer, and parcels them in a fixed order.
 * CurrencyType writes itself in the middle of that sequence, and the creator must read it at that
 * same spot.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.currency.CurrencyType

data class DeleteOfferData(
        val gameId: String,
        val classId: String,
        val itemId: String,
        val offerId: String,
        val currencyType: CurrencyType,
        val price: Long,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(gameId); writeString(classId); writeString(itemId)
            // currencyType writes its own data between offerId and price, so the reader calls
            // CurrencyType.CREATOR right after the fourth string.
            writeString(offerId); currencyType.writeToParcel(parcel, flags); writeLong(price)
        }
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeleteOfferData> = DeleteOfferDataCreator()
    }

    class DeleteOfferDataCreator : Parcelable.Creator<DeleteOfferData> {
        override fun createFromParcel(parcel: Parcel): DeleteOfferData =
                with(parcel) { DeleteOfferData(readString()!!, readString()!!, readString()!!,
                        readString()!!, CurrencyType.CREATOR.createFromParcel(this), readLong()) }

        override fun newArray(size: Int): Array<DeleteOfferData?> = arrayOfNulls(size)
    }
}
