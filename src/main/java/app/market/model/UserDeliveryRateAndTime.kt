/*
 * Carries three optional text values for delivery rate, delivery time and purchase rate. They are
 * parcelled as three strings in a fixed order.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class UserDeliveryRateAndTime(
    val deliveryRate: String?,
    val deliveryTime: String?,
    val purchaseRate: String?,
) : Parcelable {
    /**
     * readString gives back null where null was written, so each field keeps its absence without
     * needing !!. The read order must still match the three writes in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryRate)
        parcel.writeString(deliveryTime)
        parcel.writeString(purchaseRate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserDeliveryRateAndTime> {
        override fun createFromParcel(parcel: Parcel): UserDeliveryRateAndTime {
            return UserDeliveryRateAndTime(parcel)
        }

        override fun newArray(size: Int): Array<UserDeliveryRateAndTime?> {
            return arrayOfNulls(size)
        }
    }
}
