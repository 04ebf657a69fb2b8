/*
 * Carries an item's id, title, per-key fees and stats across a Parcel, writing and reading the
 * fields in one fixed order so both sides stay aligned.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class AppraiseOfferDetails(
    val itemId: String,
    val title: String,
    val prices: Map<Parcelable, Fee>,
    val stats: AppraiseOfferStats,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(itemId)
            writeString(title)
            // The entry count goes first so the reader knows how many key-fee pairs to consume; an
            // empty map writes 0 and reads back empty.
            writeInt(prices.size)
            prices.forEach {
                writeParcelable(it.key, flags)
                // Fee is written straight, with no class header, so the reader must call
                // Fee.CREATOR directly at this same position.
                it.value.writeToParcel(dest, flags)
            }
            stats.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppraiseOfferDetails> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): AppraiseOfferDetails {
                val itemId = source.readString()!!
                val title = source.readString()!!
                val pricesSize = source.readInt()
                val prices = mutableMapOf<Parcelable?, Fee>()
                for (index in 0 until pricesSize) {
                    // The class loader lets readParcelable resolve the concrete key class named in
                    // the stream.
                    val currency = source.readParcelable<Parcelable>(
                        AppraiseOfferDetails::class.java.classLoader
                    )
                    val fee = Fee.CREATOR.createFromParcel(source)
                    // Entries go into an insertion-ordered map, so read order is kept; an equal
                    // key read twice keeps the later fee.
                    prices.put(currency, fee)
                }
                val stats = AppraiseOfferStats.CREATOR.createFromParcel(source)

                return AppraiseOfferDetails(
                    itemId,
                    title,
                    prices as Map<Parcelable, Fee>,
                    stats,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AppraiseOfferDetails>(size)
        }
    }
}
