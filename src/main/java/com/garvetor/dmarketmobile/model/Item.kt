/*
 * Models a market item and lets Android copy it through a Parcel, along with flags derived from
 * its fees and price limits. writeToParcel writes the fields in constructor order and ItemCreator
 * reads them back in that same order. Each nullable field gets a presence flag, and each price map
 * is written as a count followed by its key and amount pairs. priceLimits is never written, so any
 * Item rebuilt from a Parcel carries the default empty limits.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcel
import android.os.Parcelable
import app.market.model.ItemError
import app.market.model.ItemExtra
import app.market.model.ItemOwnerDetails
import app.market.model.OfferStatus
import app.market.model.RecommendedPrices
import app.market.model.SteamItemType
import app.market.model.TradePlatform
import com.garvetor.dmarketmobile.model.currency.CurrencyType

data class Item(
    val classId: String,
    val gameId: String,
    val itemId: String,
    val amount: Long,
    val gameType: TradePlatform,
    val itemType: SteamItemType,
    val status: OfferStatus,
    val isInMarket: Boolean,
    val createdAt: Long,
    val title: String,
    val imageUrl: String,
    val description: String,
    val slug: String,
    val owner: String,
    val ownerDetails: ItemOwnerDetails?,
    val ownerBlockchainId: String,
    val discount: Int,
    val discountPrice: Map<CurrencyType, Long>?,
    val price: Map<CurrencyType, Long>?,
    val instantPrice: Map<CurrencyType, Long>?,
    val exchangePrice: Map<CurrencyType, Long>?,
    val suggestedPrice: Map<CurrencyType, Long>?,
    val recommendedPrices: RecommendedPrices?,
    val fees: ItemFeesInfo,
    val extra: ItemExtra,
    val isPelveVex: Boolean,
    val errors: ItemError?,
    val favorite: Favorite,
    // Not parcelled: no response carries the limits yet, so the default (no limits) is all there is to keep.
    val priceLimits: PriceLimits = PriceLimits()
) : Parcelable {

    /**
     * Written as two ints with the boolean stored as 0 or 1. On reading, any nonzero value counts
     * as true.
     */
    data class Favorite(val count: Int, val isForUser: Boolean) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(count)
            dest.writeInt(if (isForUser) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Favorite> = FavoriteCreator()

        }

        /**
         * Reads count first and then the flag, mirroring the order in writeToParcel.
         */
        class FavoriteCreator : Parcelable.Creator<Favorite> {

            override fun createFromParcel(parcel: Parcel): Favorite {
                return Favorite(parcel.readInt(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Favorite?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The item's recommended sell-price limits per market (instant sell, DM, P2P). A market without
     * limits has no recommendation.
     */
    data class PriceLimits(val instant: Limit? = null, val dm: Limit? = null, val p2p: Limit? = null) {
        /** The recommended range from minPrice to maxPrice, and the limit's score. */
        data class Limit(val score: Long, val minPrice: Amount, val maxPrice: Amount)

        /** One amount in both currencies, in cents. */
        data class Amount(val usd: Long, val dmc: Long)
    }

    /**
     * Derived only from whether the fee info has this condition; its value is never looked at. The
     * same holds for hasSellerFee and hasCommission, and hasAnyPrice combines all three.
     */
    val hasBuyerFee get() = fees.dmCustomInstantSellFeeCondition != null

    val hasSellerFee get() = fees.dmCustomSellFeeCondition != null

    // True when some currency has a positive discount price and any custom fee applies
    val hasAnyPrice get() = CurrencyType.entries.any { (discountPrice?.get(it) ?: 0L) > 0L && (hasSellerFee || hasBuyerFee || hasCommission) }

    /**
     * Both this and isSteam compare gameType with STEAM. This one also requires isInMarket to be
     * false.
     */
    val isSteamOffMarket get() = !isInMarket && gameType == TradePlatform.STEAM

    /**
     * Checks the P2P custom sell fee condition. hasAnyPrice needs this or one of the two fee flags
     * above, along with a positive discount price.
     */
    val hasCommission get() = fees.p2pCustomSellFeeCondition != null

    val isSteam get() = gameType == TradePlatform.STEAM

    val hasRecommendedPrices get() = recommendedPrices != null

    /**
     * These three read priceLimits, which writeToParcel skips. For an item that came back from a
     * Parcel they are all false.
     */
    val hasDmRecommendedPrice get() = priceLimits.dm != null

    val hasInstantRecommendedPrice get() = priceLimits.instant != null

    val hasP2pRecommendedPrice get() = priceLimits.p2p != null

    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A Parcel stores no field names, so every write here must match ItemCreator's read at the
        // same position. Adding or moving a field on only one side shifts every later read.
        dest.writeString(classId)
        dest.writeString(gameId)
        dest.writeString(itemId)
        dest.writeLong(amount)
        gameType.writeToParcel(dest, flags)
        itemType.writeToParcel(dest, flags)
        status.writeToParcel(dest, flags)
        dest.writeInt(if (isInMarket) 1 else 0)
        dest.writeLong(createdAt)
        dest.writeString(title)
        dest.writeString(imageUrl)
        dest.writeString(description)
        dest.writeString(slug)
        dest.writeString(owner)
        // Writes flag 0 alone for null. Otherwise it writes flag 1 and then the object's own data,
        // so the reader checks the flag before calling ItemOwnerDetails.CREATOR.
        if (ownerDetails == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            ownerDetails.writeToParcel(dest, flags)
        }
        dest.writeString(ownerBlockchainId)
        dest.writeInt(discount)
        if (discountPrice == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)

            // The entry count is written before the pairs so the reader knows how many to read
            // back. For example, a two-entry map becomes 1, 2, key, amount, key, amount. A null
            // map becomes just 0.
            dest.writeInt(discountPrice.size)

            for ((k, v) in discountPrice) {
                k.writeToParcel(dest, flags)
                dest.writeLong(v)
            }
        }
        if (price == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)

            // Same layout as discountPrice. The reader relies on the five price maps keeping this
            // fixed order: discount, price, instant, exchange, suggested.
            dest.writeInt(price.size)

            for ((k, v) in price) {
                k.writeToParcel(dest, flags)
                dest.writeLong(v)
            }

        }
        if (instantPrice == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)

            dest.writeInt(instantPrice.size)

            for ((k, v) in instantPrice) {
                k.writeToParcel(dest, flags)
                dest.writeLong(v)
            }
        }
        if (exchangePrice == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)

            dest.writeInt(exchangePrice.size)

            for ((k, v) in exchangePrice) {
                k.writeToParcel(dest, flags)
                dest.writeLong(v)
            }
        }
        if (suggestedPrice == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)

            dest.writeInt(suggestedPrice.size)

            for ((k, v) in suggestedPrice) {
                k.writeToParcel(dest, flags)
                dest.writeLong(v)
            }
        }
        // recommendedPrices is the server-side recommendation and is separate from priceLimits.
        // Only this one is parcelled.
        if (recommendedPrices == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)

            recommendedPrices.writeToParcel(dest, flags)
        }
        // fees and extra are non-null, so they are written with no presence flag. The reader calls
        // their creators directly.
        fees.writeToParcel(dest, flags)
        extra.writeToParcel(dest, flags)
        dest.writeInt(if (isPelveVex) 1 else 0)
        // Same 0/1 flag as ownerDetails, but the reader tests this flag with != 0 rather than ==
        // 0.
        if (errors == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            errors.writeToParcel(dest, flags)
        }

        // Favorite is the last value written. priceLimits is left out, so it falls back to its
        // default when read.
        favorite.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = ItemCreator()
    }

    /**
     * Rebuilds an Item by reading values in the exact order writeToParcel wrote them. It passes
     * them positionally to the constructor and leaves priceLimits at its default.
     */
    class ItemCreator : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            // The !! on each readString holds because writeToParcel only writes these non-null
            // String fields. A Parcel laid out any other way would throw a NullPointerException
            // here.
            return Item(parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                TradePlatform.CREATOR.createFromParcel(parcel),
                SteamItemType.CREATOR.createFromParcel(parcel),
                OfferStatus.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ItemOwnerDetails.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt().let {
                    // The count was read by the let just before, so buildMap gets it as a capacity
                    // hint. repeat then reads exactly that many key and amount pairs.
                    buildMap(it) {
                        repeat(it) {
                            // The key must be read before the amount, matching the write loop. A
                            // repeated key would overwrite the earlier entry, but a map written
                            // from a Map has no duplicates.
                            put(CurrencyType.CREATOR.createFromParcel(parcel), parcel.readLong())
                        }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt().let {
                    buildMap(it) {
                        repeat(it) {
                            put(CurrencyType.CREATOR.createFromParcel(parcel), parcel.readLong())
                        }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt().let {
                    buildMap(it) {
                        repeat(it) {
                            put(CurrencyType.CREATOR.createFromParcel(parcel), parcel.readLong())
                        }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt().let {
                    buildMap(it) {
                        repeat(it) {
                            put(CurrencyType.CREATOR.createFromParcel(parcel), parcel.readLong())
                        }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt().let {
                    buildMap(it) {
                        repeat(it) {
                            put(CurrencyType.CREATOR.createFromParcel(parcel), parcel.readLong())
                        }
                    }
                },
                if (parcel.readInt() == 0) null else RecommendedPrices.CREATOR.createFromParcel(parcel),
                ItemFeesInfo.CREATOR.createFromParcel(parcel),
                ItemExtra.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) ItemError.CREATOR.createFromParcel(parcel) else null,
                Favorite.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Used when Android needs an array of Items. The slots start null and are filled by the
         * caller.
         */
        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }
}
