/*
 * Enum of app sections that is Parcelable by name and maps integer indexes back to sections.
 * writeToParcel stores the name and the Creator restores it with valueOf. fromIndex falls back to
 * MARKET_ITEMS for an out-of-range index.
 */
package sections

import android.os.Parcel
import android.os.Parcelable

enum class Section : Parcelable {
    USER_ITEMS,
    MARKET_ITEMS,
    EXCHANGE,
    TRANSACTIONS_HISTORY,
    USER_PROFILE
    ;

    val index: Int = ordinal

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Section?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()

        fun fromIndex(value: Int): Section {
            return values().getOrNull(value) ?: MARKET_ITEMS
        }
    }
}
