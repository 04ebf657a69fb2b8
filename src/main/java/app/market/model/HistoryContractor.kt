/*
 * Parcels a history contractor as three fields in a fixed order: the id, then the type in its own
 * enum parcel form, then the title. createFromParcel reads them back in that same order and throws
 * if either string is null.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class HistoryContractor(
    val id: String,
    val type: HistoryContractorType,
    val title: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The type writes its enum name, and HistoryContractorType's creator reads that name back
        // between the two strings.
        type.writeToParcel(dest, flags)
        dest.writeString(title)
    }

    class HistoryContractorCreator : Parcelable.Creator<HistoryContractor> {
        override fun createFromParcel(parcel: Parcel): HistoryContractor {
            return HistoryContractor(
                id = parcel.readString()!!,
                type = HistoryContractorType.CREATOR.createFromParcel(parcel),
                title = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HistoryContractor?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryContractor> = HistoryContractorCreator()
    }
}
