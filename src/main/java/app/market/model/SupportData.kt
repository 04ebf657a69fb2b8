/*
 * Holds a support email address and an optional message body, and parcels them as two strings,
 * address first.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class SupportData(
        val emailAddress: String,
        val emailBody: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(emailAddress)
        dest.writeString(emailBody)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SupportData> {
            override fun createFromParcel(source: Parcel): SupportData {
                val emailAddress = source.readString()!!
                // The body may have been written as null, so unlike the address it is read without
                // !!.
                val emailBody = source.readString()
                return SupportData(emailAddress, emailBody)
            }

            override fun newArray(size: Int): Array<SupportData?> = arrayOfNulls(size)
        }
    }
}
