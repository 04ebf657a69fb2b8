/*
 * Parcelable message naming the account whose history was updated. Its only field, accountId, is
 * written and read as a single string.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class HistoryUpdatedMessage(
    val accountId: String
) : ConfigBase(), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
    }

    override fun describeContents(): Int = 0

    /**
     * Replaces the data-class toString with a fixed label of its own and shows only accountId.
     */
    override fun toString(): String = "HistoryUpdatedAlvaRio(accountId=$accountId)"

    companion object CREATOR : Parcelable.Creator<HistoryUpdatedMessage> {
        override fun createFromParcel(parcel: Parcel): HistoryUpdatedMessage {
            return HistoryUpdatedMessage(parcel)
        }

        override fun newArray(size: Int): Array<HistoryUpdatedMessage?> {
            return arrayOfNulls(size)
        }
    }
}
