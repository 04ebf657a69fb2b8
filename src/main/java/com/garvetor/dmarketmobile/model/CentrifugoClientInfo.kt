/*
 * Carries three client strings, mapped by Moshi to their JSON field names, and writes them to a
 * Parcel in constructor order. The companion object itself serves as the CREATOR.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class CentrifugoClientInfo(
    @Json(name = "client_id") private val clientId: String,
    @Json(name = "client_version") private val clientVersion: String,
    @Json(name = "jkkat") private val jkkat: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientId)
        dest.writeString(clientVersion)
        dest.writeString(jkkat)
    }

    companion object CREATOR : Parcelable.Creator<CentrifugoClientInfo> {
        /**
         * Reads the three strings back in the order writeToParcel wrote them; a null string throws
         * through !!.
         */
        override fun createFromParcel(parcel: Parcel): CentrifugoClientInfo =
            CentrifugoClientInfo(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<CentrifugoClientInfo?> = arrayOfNulls(size)
    }
}
