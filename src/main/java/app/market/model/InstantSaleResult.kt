/*
 * Pairs an optional transaction id with the list of AssetPriceUpdate entries that failed. It
 * writes them to a Parcel as the id, then a count, then each entry. The CREATOR reads the count
 * first and then exactly that many entries, so both sides must agree on this layout.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

class InstantSaleResult(
    val transactionId: String?,
    val failedTargetData: List<AssetPriceUpdate>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstantSaleResult) return false

        if (transactionId != other.transactionId) return false
        if (failedTargetData != other.failedTargetData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = transactionId?.hashCode() ?: 0
        result = 31 * result + failedTargetData.hashCode()
        return result
    }

    override fun toString(): String {
        return "InstantSaleResult(" +
            "transactionId=$transactionId, " +
            "failedTargetData=$failedTargetData" +
            ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(transactionId)
        // The size prefix tells the reader how many entries follow, and an empty list writes 0 and
        // reads back as an empty list.
        dest.writeInt(failedTargetData.size)
        failedTargetData.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<InstantSaleResult> {

            override fun createFromParcel(parcel: Parcel): InstantSaleResult {
                // List(n) calls the AssetPriceUpdate CREATOR n times in index order, which
                // rebuilds the list in the order it was written.
                return InstantSaleResult(
                    transactionId = parcel.readString(),
                    failedTargetData = List(parcel.readInt()) { AssetPriceUpdate.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<InstantSaleResult?> = arrayOfNulls(size)
        }
    }
}
