/*
 * Two transfer modes, parceled by constant name and restored with valueOf, which throws on a null
 * or unknown name.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

enum class TransferMode : Parcelable {
    DEFAULT,
    P2P;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing the name rather than the ordinal keeps reads independent of declaration order.
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    class TransferModeCreator : Parcelable.Creator<TransferMode> {
        override fun createFromParcel(parcel: Parcel): TransferMode {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TransferMode?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = TransferModeCreator()
    }
}
