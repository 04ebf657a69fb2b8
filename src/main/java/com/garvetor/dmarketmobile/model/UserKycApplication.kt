/*
 * Writes a KYC application record to a Parcel by hand (id, creation time, type, status and reason
 * list) and reads it back in exactly the order it was written.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcel
import android.os.Parcelable

data class UserKycApplication(
    val id: String,
    val createdAt: Long,
    val type: KycApplicationType,
    val status: KycState,
    val reasons: List<String>
) : Parcelable {

    /**
     * Type and status are written inline without a null marker, so their CREATOR is called
     * directly at the same position; the string list pairs with writeStringList, whose null marker
     * never appears for a non-null list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        KycApplicationType.CREATOR.createFromParcel(parcel),
        KycState.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(createdAt)
        type.writeToParcel(parcel, flags)
        status.writeToParcel(parcel, flags)
        parcel.writeStringList(reasons)
    }

    companion object CREATOR : Parcelable.Creator<UserKycApplication> {
        override fun createFromParcel(parcel: Parcel): UserKycApplication {
            return UserKycApplication(parcel)
        }

        override fun newArray(size: Int): Array<UserKycApplication?> {
            return arrayOfNulls(size)
        }
    }
}
