/*
 * Buyer or seller side of a trade, made Parcelable so it can be passed in fragment arguments; it
 * is written as its enum name and read back through valueOf.
 */
package app.belderel

import android.os.Parcel
import android.os.Parcelable

enum class TradeRole : Parcelable {
    BUYER,
    SELLER;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TradeRole> = TradeRoleCreator()
    }

    class TradeRoleCreator : Parcelable.Creator<TradeRole> {
        override fun createFromParcel(parcel: Parcel): TradeRole {
            // Throws if the read string is null or not a constant name.
            return TradeRole.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TradeRole?> {
            return arrayOfNulls(size)
        }
    }
}
