package app.market.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The realtime message that the user's inventory was blacklisted; it carries no data.
 */
class ParcelableAction : ConfigBase() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableAction> = object : Parcelable.Creator<ParcelableAction> {
            override fun createFromParcel(parcel: Parcel): ParcelableAction = ParcelableAction()

            override fun newArray(size: Int): Array<ParcelableAction?> = arrayOfNulls(size)
        }
    }
}
