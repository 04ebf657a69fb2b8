/*
 * Carries the required flag, approved flag and KycState status for a W9 form. Parceling writes the
 * two flags as ints before delegating the status to KycState, and the creator mirrors that order.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.KycState

data class UserW9FormState(
    val isRequired: Boolean,
    val isApproved: Boolean,
    val status: KycState,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A true value is stored as 1. On read, anything other than 0 becomes true.
            writeInt(if (isRequired) 1 else 0)
            writeInt(if (isApproved) 1 else 0)
            status.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    class UserW9FormStateCreator : Parcelable.Creator<UserW9FormState> {
        override fun createFromParcel(parcel: Parcel): UserW9FormState {
            return with(parcel) {
                UserW9FormState(
                    isRequired = readInt() != 0,
                    isApproved = readInt() != 0,
                    status = KycState.CREATOR.createFromParcel(this),
                )
            }
        }

        override fun newArray(size: Int): Array<UserW9FormState?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = UserW9FormStateCreator()
    }
}
