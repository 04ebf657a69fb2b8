/*
 * Carries a temporary-maintenance flag and an optional URL across a Parcel. The Boolean is stored
 * as an Int because the two sides encode it by hand.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class Maintenance(
    val isTemporary: Boolean,
    val url: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Maintenance> = object: Parcelable.Creator<Maintenance> {
            // Any nonzero int reads back as true, so writing 1 gives isTemporary = true.
            override fun createFromParcel(parcel: Parcel): Maintenance = Maintenance(
                isTemporary = parcel.readInt() != 0,
                url = parcel.readString()
            )

            override fun newArray(size: Int): Array<Maintenance?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isTemporary) 1 else 0)
        // A null url is written and read back as null.
        dest.writeString(url)
    }
}
