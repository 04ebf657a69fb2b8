/*
 * Enumerates price types keyed by string labels, parceled by constant name and looked up by label
 * through fromName, with UNDEFINED as the fallback.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

enum class PriceType2(
    private val label: String
) : Parcelable {
    UNDEFINED("undefined"),
    CUSTOMIZED("customized"),
    MIN_PRICE("minOfferPrice"),
    MAX_PRICE("maxTargetPrice"),
    GLOBAL_MARKET_AVERAGE("GMprice");

    private val index = ordinal

    class PriceTypeCreator : Parcelable.Creator<PriceType2> {
        override fun createFromParcel(parcel: Parcel): PriceType2 {
            // Reads the constant name that writeToParcel stores; valueOf throws on any other
            // string, and !! throws on null.
            return PriceType2.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PriceType2?> {
            return arrayOfNulls<PriceType2>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    fun getLabel(): String = label

    companion object {
        /**
         * Compares against label, not the enum name: "GMprice" returns GLOBAL_MARKET_AVERAGE, but
         * "MAX_PRICE" or "gmprice" returns UNDEFINED.
         */
        fun fromName(name: String): PriceType2 {
            values().forEach {
                if (it.label == name) return it
            }
            return UNDEFINED
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PriceType2> = PriceTypeCreator()
    }
}
