/*
 * Enum of processing kinds, written to a parcel as its constant name so that bundles can carry it.
 */
package feature.processing

import android.os.Parcel
import android.os.Parcelable

enum class ProcessingType : Parcelable {

    SELL,
    PUT_ON_SALE,
    TRADE_CREATION,
    EXCHANGE,
    BLOCKCHAIN_CONNECT,
    BLOCKCHAIN_SIGN,
    BLOCKCHAIN_AUTHENTICATE,
    NONE;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    private object ProcessingTypeCreator : Parcelable.Creator<ProcessingType> {
        /**
         * Reads back the name that writeToParcel wrote. valueOf throws on an unknown name, and the
         * !! throws on a null string.
         */
        override fun createFromParcel(parcel: Parcel) = ProcessingType.valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<ProcessingType>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProcessingType> = ProcessingTypeCreator
    }

}
