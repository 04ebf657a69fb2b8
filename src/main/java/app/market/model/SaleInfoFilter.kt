/*
 * Describes one sale-info filter: its attribute key, title, display type, selectable values, a
 * nesting flag and an optional element limit. writeToParcel and the creator must keep the same
 * field order. The key goes through writeParcelable with its class name, while the display type
 * and the values are written inline through their own writeToParcel.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class SaleInfoFilter(
    val key: AttributeKey,
    val title: String,
    val display: InputType,
    val values: List<SalesInfoFilterValue>,
    val isNested: Boolean,
    val maxParamElements: Int?,
) : Parcelable {
    class SaleInfoFilterCreator : Parcelable.Creator<SaleInfoFilter> {
        override fun createFromParcel(parcel: Parcel) =
            SaleInfoFilter(
                key = parcel.readParcelable(SaleInfoFilter::class.java.classLoader)!!,
                title = parcel.readString()!!,
                display = InputType.CREATOR.createFromParcel(parcel),
                values = List(parcel.readInt()) {
                    SalesInfoFilterValue.CREATOR.createFromParcel(parcel)
                },
                isNested = parcel.readInt() != 0,
                maxParamElements = if (parcel.readInt() != 0) parcel.readInt() else null,
            )

        override fun newArray(size: Int) = arrayOfNulls<SaleInfoFilter>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(key, flags)
        dest.writeString(title)
        display.writeToParcel(dest, flags)
        dest.writeInt(values.size)
        values.forEach { it.writeToParcel(dest, flags) }
        // compareTo(false) yields 1 for true and 0 for false.
        dest.writeInt(isNested.compareTo(false))
        // With maxParamElements = 5, the let writes 1 and returns 5, which the outer writeInt then
        // writes; with null, only the 0 is written, which matches the reader's flag check.
        dest.writeInt(maxParamElements?.let {
            dest.writeInt(1)
            it
        } ?: 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaleInfoFilter> = SaleInfoFilterCreator()
    }
}
