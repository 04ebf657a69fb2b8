/*
 * Bundles a display mode with a filter choice so the pair can travel in a Parcel. Both are written
 * as nested parcelables, type first and config second, and CREATOR reads them back in that same
 * order.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class FilterDisplay(
    val type: DisplayMode,
    val config: FilterChoice2,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterDisplay> = object: Parcelable.Creator<FilterDisplay> {
            // Each field is read with this class's class loader. The !! throws a
            // NullPointerException if a null was written for that slot.
            override fun createFromParcel(parcel: Parcel): FilterDisplay = FilterDisplay(
                type = parcel.readParcelable(FilterDisplay::class.java.classLoader)!!,
                config = parcel.readParcelable(FilterDisplay::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<FilterDisplay?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order must match the reads in createFromParcel, or the two values would be swapped
        // on restore.
        dest.writeParcelable(type, flags)
        dest.writeParcelable(config, flags)
    }
}
