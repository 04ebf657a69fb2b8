/*
 * Holds one advanced flag and five nullable text fields, and parcels them in a fixed order.
 * createFromParcel must read them in exactly the order writeToParcel writes them. hasRareInfo is
 * what CumulativePrice uses to set its hasAdvanced value.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class CumulativePriceAttributes(
        val isAdvanced: Boolean,
        val floatValue: String?,
        val floatPartValue: String?,
        val paintSeed: String?,
        val phaseTitle: String?,
        val rareInfo: String?
) : Parcelable {

    /**
     * True when rareInfo has text or isAdvanced is set. For example, rareInfo "" with isAdvanced
     * false gives false, while rareInfo null with isAdvanced true gives true.
     */
    fun hasRareInfo(): Boolean = !rareInfo.isNullOrEmpty() || isAdvanced

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(if (isAdvanced) 1 else 0)
            writeString(floatValue)
            writeString(floatPartValue)
            writeString(paintSeed)
            writeString(phaseTitle)
            // writeString accepts null and readString returns it as null, so absent fields survive
            // the round trip.
            writeString(rareInfo)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CumulativePriceAttributes> = CumulativePriceAttributesCreator()
    }

    class CumulativePriceAttributesCreator : Parcelable.Creator<CumulativePriceAttributes> {

        override fun createFromParcel(parcel: Parcel): CumulativePriceAttributes {
            with(parcel) {
                // The flag is read as a raw int and becomes true for any nonzero value.
                val isAdvanced = readInt()
                val floatValue = readString()
                val floatPartValue = readString()
                val paintSeed = readString()
                val phaseTitle = readString()
                val rareInfo = readString()
                return CumulativePriceAttributes(isAdvanced != 0, floatValue, floatPartValue, paintSeed, phaseTitle, rareInfo)
            }
        }

        override fun newArray(size: Int): Array<CumulativePriceAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
