/*
 * A trade flow kind that can be put in a Bundle or Parcel, so a screen can receive it as an
 * argument.
 */
package trade.timer

import android.os.Parcel
import android.os.Parcelable

enum class FlowType : Parcelable {
    SELL_FLOW, EXCHANGE_FLOW;

    override fun describeContents(): Int = 0

    // The constant is written by name and restored through valueOf.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<FlowType> {
        /**
         * If the string read back is null, `!!` throws. If it names no constant, valueOf throws
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): FlowType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<FlowType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlowType> = Creator()
    }
}
