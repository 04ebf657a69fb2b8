/*
 * Makes a success result parcelable; it carries no fields, so the parcel holds only a leading int
 * that the creator reads and discards.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

class CacheResultSuccess(): CacheResult() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CacheResultSuccess> = ParcelableActionCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The creator consumes exactly this one int, so writer and reader must stay in step or
        // later parcel reads are misaligned.
        dest.writeInt(1)
    }

    class ParcelableActionCreator : Parcelable.Creator<CacheResultSuccess> {
        override fun createFromParcel(parcel: Parcel): CacheResultSuccess {
            parcel.readInt() // Version

            return CacheResultSuccess()
        }

        override fun newArray(size: Int): Array<CacheResultSuccess?> {
            return arrayOfNulls(size)
        }
    }
}
