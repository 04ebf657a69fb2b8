/*
 * Lists transfer directions plus an UNKNOWN fallback, parcelled by constant name. The creator
 * reads that name back with valueOf, which throws IllegalArgumentException for a name no constant
 * has, so renaming a constant changes the parcel format.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

enum class TransferType : Parcelable {
    DEPOSIT,
    WITHDRAW,
    UNKNOWN;

    class TransferTypeCreator : Parcelable.Creator<TransferType> {
        override fun createFromParcel(parcel: Parcel): TransferType? {
            return TransferType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TransferType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        
        @JvmField
        val CREATOR: Parcelable.Creator<TransferType> = TransferTypeCreator()
    }
}
