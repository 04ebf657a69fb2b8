/*
 * Singleton item source. Parceling writes one int marker, and unparceling consumes that marker and
 * returns the same instance.
 */
package items

import android.os.Parcel
import android.os.Parcelable

data object Offers : ItemsSource {

    @JvmField
    val CREATOR = object : Parcelable.Creator<Offers> {
        override fun createFromParcel(parcel: Parcel): Offers {
            // The read keeps the parcel position aligned with writeToParcel, and its value is
            // ignored.
            parcel.readInt()
            return Offers
        }

        override fun newArray(size: Int): Array<Offers?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
