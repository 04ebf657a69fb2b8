/*
 * Holds an item's optional offer error and optional asset target error and parcels them, marking
 * the first with a presence flag and writing the second as a self-describing parcelable.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class ItemError(
    val offerError: MarketOfferEvent? = null,
    val assetTargetError: AssetPriceUpdate2? = null,
) : Parcelable {

    class ItemErrorCreator : Parcelable.Creator<ItemError> {

        override fun createFromParcel(parcel: Parcel): ItemError {
            return ItemError(
                offerError = if (parcel.readInt() == 0) null else MarketOfferEvent.CREATOR.createFromParcel(parcel),
                assetTargetError = parcel.readParcelable(ItemError::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<ItemError?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0 means absent and 1 means present; createFromParcel checks this flag before decoding,
        // so a null offerError is never handed to MarketOfferEvent's creator.
        if (offerError == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            offerError.writeToParcel(dest, flags)
        }
        dest.writeParcelable(assetTargetError, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ItemError> = ItemErrorCreator()
    }
}
