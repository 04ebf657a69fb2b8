/*
 * Parcels the AllSource singleton as a single int, so unparceling returns the same object instead
 * of a new instance.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.Source

data object AllSource : Source {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "All"

    class AllSourceCreator : Parcelable.Creator<AllSource> {
        override fun createFromParcel(parcel: Parcel): AllSource {
            // The int is read and discarded only to move past what writeToParcel wrote.
            parcel.readInt()
            return AllSource
        }

        override fun newArray(size: Int): Array<AllSource?> = arrayOfNulls(size)
    }

    @JvmField
    val CREATOR = AllSourceCreator()
}
