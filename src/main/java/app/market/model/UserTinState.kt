/*
 * Holds two flags and parcels them as ints, 1 for true and 0 for false. createFromParcel reads
 * them back in the same order, isRequired first. Any nonzero int is read as true.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class UserTinState(
    val isRequired: Boolean,
    val isFilled: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isRequired) 1 else 0)
        parcel.writeInt(if (isFilled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UserTinState> {
        override fun createFromParcel(parcel: Parcel): UserTinState {
            return UserTinState(
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserTinState?> {
            return arrayOfNulls(size)
        }
    }
}
