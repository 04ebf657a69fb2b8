/*
 * Names the kind of contractor, each holding a lowercase text value. fromValue maps that text back
 * to an entry. Parcelling uses the enum name instead of the text value.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

enum class HistoryContractorType(private val value: String) : Parcelable {
    GAME("game"),
    PAYMENT_SYSTEM("payment_system");

    class HistoryContractorTypeCreator : Parcelable.Creator<HistoryContractorType> {
        override fun createFromParcel(parcel: Parcel): HistoryContractorType {
            // valueOf throws IllegalArgumentException if the parcel holds a name with no matching
            // entry.
            return HistoryContractorType.valueOf(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HistoryContractorType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    companion object {

        fun fromValue(value: String): HistoryContractorType {
            // Text matching no entry, such as "shop", falls back to GAME rather than failing.
            return HistoryContractorType.values().find { it.value == value } ?: GAME
        }

        @JvmField
        val CREATOR: Parcelable.Creator<HistoryContractorType> = HistoryContractorTypeCreator()
    }
}
