/*
 * Holds three long values, a filler flag and a list of CumulativePriceAttributes, and moves them
 * through an Android Parcel. writeToParcel writes the fields in a fixed order, with the attribute
 * count just before the attributes. CumulativePriceCreator reads them back in that same order and
 * hands each attribute to CumulativePriceAttributes.CREATOR.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class CumulativePrice(
        val price: Long,
        val liquidity: Long,
        val amount: Long,
        val isFiller: Boolean,
        val attributes: List<CumulativePriceAttributes>
) : Parcelable {

    /**
     * True when at least one attribute has non-empty rareInfo or isAdvanced set, and false for an
     * empty list; it is derived at construction and never parcelled.
     */
    val hasAdvanced = attributes.any { it.hasRareInfo() }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(price)
            writeLong(liquidity)
            writeLong(amount)
            // The Boolean travels as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (isFiller) 1 else 0)
            // The count must come before the entries so that createFromParcel knows how many
            // attributes to read.
            writeInt(attributes.size)
            attributes.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CumulativePrice> = CumulativePriceCreator()
    }

    class CumulativePriceCreator : Parcelable.Creator<CumulativePrice> {

        override fun createFromParcel(parcel: Parcel): CumulativePrice {
            with(parcel) {
                val price = readLong()
                val liquidity = readLong()
                val amount = readLong()
                val isFiller = readInt() != 0
                val attrSize = readInt()
                val attributes = ArrayList<CumulativePriceAttributes>(attrSize)
                repeat(attrSize) {
                    attributes.add(CumulativePriceAttributes.CREATOR.createFromParcel(parcel))
                }
                return CumulativePrice(price, liquidity, amount, isFiller, attributes)
            }
        }

        override fun newArray(size: Int): Array<CumulativePrice?> {
            return arrayOfNulls(size)
        }
    }
}
