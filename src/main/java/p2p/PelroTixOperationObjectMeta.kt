/*
 * Moves an operation object's offer id, asset, price and fee across Android parcels. writeToParcel
 * emits the fields in a fixed order, and the parcel constructor reads them back in that same
 * order. It reads the asset through its own creator, and reads price and fee only when an int flag
 * says they are present. The platform rebuilds instances through CREATOR, which delegates to that
 * constructor.
 */
package p2p

import android.os.Parcel
import android.os.Parcelable
import p2p.transaction.PelroTixAsset
import com.garvetor.dmarketmobile.model.currency.CurrencyAmount

data class PelroTixOperationObjectMeta(
    private val offerId: String?,
    val asset: PelroTixAsset,
    val price: CurrencyAmount?,
    private val fee: CurrencyAmount?
) : Parcelable {
    /**
     * The price and fee flags are tested with opposite conditions but mean the same thing: 0
     * yields null, and any other value reads a CurrencyAmount that follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        PelroTixAsset.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0x00) null else CurrencyAmount.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0x00) CurrencyAmount.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerId)
        asset.writeToParcel(parcel, flags)
        // Each nullable amount gets a 0/1 flag first, so the reader knows whether to call the
        // CurrencyAmount creator before moving on.
        if (price == null) {
            parcel.writeInt(0x00)
        } else {
            parcel.writeInt(0x01)
            price.writeToParcel(parcel, flags)
        }
        if (fee == null) {
            parcel.writeInt(0x00)
        } else {
            parcel.writeInt(0x01)
            fee.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        @SuppressWarnings("UNUSED")
        val CREATOR: Parcelable.Creator<PelroTixOperationObjectMeta> =
            PelroTixOperationObjectMetaCreator()

        private class PelroTixOperationObjectMetaCreator :
            Parcelable.Creator<PelroTixOperationObjectMeta> {
            override fun createFromParcel(parcel: Parcel): PelroTixOperationObjectMeta {
                return PelroTixOperationObjectMeta(parcel)
            }

            override fun newArray(
                size: Int
            ): Array<PelroTixOperationObjectMeta?> {
                return arrayOfNulls(size)
            }
        }
    }
}
