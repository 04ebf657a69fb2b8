/*
 * Parcels a partner's account id and avatar as two strings, written and read in the same order.
 * The parcel constructor asserts both strings with !!, so a parcel holding a null in either slot
 * throws when it is restored.
 */
package p2p

import android.os.Parcel
import android.os.Parcelable

data class PelroTixPartner(
    private val accountId: String,
    val avatar: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(avatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        @SuppressWarnings("UNUSED")
        val CREATOR: Parcelable.Creator<PelroTixPartner> = PelroTixPartnerCreator()

        private class PelroTixPartnerCreator : Parcelable.Creator<PelroTixPartner> {
            override fun createFromParcel(parcel: Parcel): PelroTixPartner {
                return PelroTixPartner(parcel)
            }

            override fun newArray(
                size: Int
            ): Array<PelroTixPartner?> {
                return arrayOfNulls(size)
            }
        }

    }
}
