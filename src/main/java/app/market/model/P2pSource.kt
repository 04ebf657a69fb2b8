/*
 * Is a single Source instance that prints as "P2P" and writes one int to a parcel. Its creator
 * reads that int and always returns this same object.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.Source

/**
 * Singleton with data-object style equals, hashCode and toString.
 */
object P2pSource : Source {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun equals(other: Any?): Boolean {
        return other is P2pSource
    }

    /**
     * The hash is a fixed constant, which is consistent because equals accepts only P2pSource.
     */
    override fun hashCode(): Int = -312197635

    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<P2pSource> = P2pSourceCreator()

    override fun toString(): String = "P2P"

    class P2pSourceCreator : Parcelable.Creator<P2pSource> {
        override fun createFromParcel(parcel: Parcel): P2pSource {
            // The int is read and discarded only to keep the parcel position in step with
            // writeToParcel.
            parcel.readInt()
            return P2pSource
        }

        override fun newArray(size: Int): Array<P2pSource?> = arrayOfNulls(size)
    }
}
