/*
 * Is a single Source instance that prints as "DM" and writes one int to a parcel. Its creator
 * reads that int and always returns this same object.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.Source

/**
 * Singleton with data-object style equals, hashCode and toString.
 */
object DmSource : Source {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun equals(other: Any?): Boolean {
        return other is DmSource
    }

    /**
     * The hash is a fixed constant, which is consistent because equals accepts only DmSource.
     */
    override fun hashCode(): Int = 1098307418

    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<DmSource> = DmSourceCreator()

    override fun toString(): String = "DM"

    class DmSourceCreator : Parcelable.Creator<DmSource> {
        override fun createFromParcel(parcel: Parcel): DmSource {
            // The int is read and discarded only to keep the parcel position in step with
            // writeToParcel.
            parcel.readInt()
            return DmSource
        }

        override fun newArray(size: Int): Array<DmSource?> = arrayOfNulls(size)
    }
}
