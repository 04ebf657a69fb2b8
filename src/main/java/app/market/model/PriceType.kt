/*
 * Defines the price kinds an item price can be based on, each with a wire name and an order
 * number. Lookups map a name or its hash back to a kind. The kinds are singleton objects except
 * OnePrice, which also carries an amount and the kind it came from. findByHash and findByName scan
 * values() and fall back to UndefinedPrice. Every kind is Parcelable, either through @Parcelize or
 * through hand-written creators that write one placeholder int and return the singleton when read.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * name is the wire key that findByName matches, and it differs from each toString label. order is
 * a plain number that several kinds share: 0 for both recommended prices, and Int.MAX_VALUE for
 * CustomizedPrice and OnePrice. hash is computed from name once per instance, so every OnePrice
 * has the same hash.
 */
sealed class PriceType(val name: String,
                              val order: Int): Parcelable {
    // Hash of the name, used by findByHash
    val hash: Int = name.hashCode()

    /**
     * Equality covers amount and originalType, so OnePrice(0, CustomizedPrice) equals the entry in
     * values() and one with another amount does not. Lookups by name or hash return that
     * zero-amount entry, never the caller's amount.
     */
    data class OnePrice(val amount: Long,
                        val originalType: PriceType): PriceType("one_price", Int.MAX_VALUE) {
        companion object CREATOR : Parcelable.Creator<OnePrice> {

            // One-price type with a zero amount, based on the customized price
            fun create(): OnePrice = OnePrice(0L, CustomizedPrice)

            /**
             * Reads the amount and then the nested type with this class's loader, in the order
             * writeToParcel uses. A null nested type makes !! throw.
             */
            override fun createFromParcel(parcel: Parcel): OnePrice {
                return with(parcel) {
                    OnePrice(readLong(), readParcelable<PriceType>(OnePrice::class.java.classLoader)!!)
                }
            }

            override fun newArray(size: Int): Array<OnePrice?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        // writeParcelable records the nested object's class, which lets createFromParcel rebuild
        // the right PriceType subclass.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(amount)
            dest.writeParcelable(originalType, flags)

        }
    }

    companion object {
        /**
         * Both lookups take the first match from a fresh values() array. For example,
         * findByName("lowestOfferPrice") returns LowestPrice, but findByName("Lowest") returns
         * UndefinedPrice because toString labels are not matched.
         */
        fun findByHash(hash: Int): PriceType = values().find { it.hash == hash } ?: UndefinedPrice
        fun findByName(typeName: String): PriceType = values().find { it.name == typeName } ?: UndefinedPrice

        /**
         * Builds a new array on every call, including a new OnePrice with amount 0 based on
         * CustomizedPrice. The array order decides which kind a lookup returns if two hashes
         * collide.
         */
        fun values(): Array<out PriceType> = arrayOf(
            UndefinedPrice,
            CustomizedPrice,
            OnePrice.create(),
            OfferRecommendedPrice,
            TargetRecommendedPrice,
            LowestPrice,
            AveragePrice,
            GlobalMarket35Price,
            GlobalMarket30Price,
            GlobalMarket25Price,
            ReferencePrice
        )
    }

    @Parcelize
    data object UndefinedPrice: PriceType("undefined", -1) {
        override fun toString(): String = "Undefined"
    }

    /**
     * The appraisal's reference price for an item: the sell list compares the chosen price with it
     * to warn about a low price. Not a price the seller picks.
     */
    @Parcelize
    data object ReferencePrice: PriceType("referencePrice", 6) {
        override fun toString(): String = "Reference"
    }

    /**
     * Shares order Int.MAX_VALUE with OnePrice and is the originalType that OnePrice.create()
     * uses.
     */
    @Parcelize
    data object CustomizedPrice: PriceType("customized", Int.MAX_VALUE) {
        override fun toString(): String = "Customized"
    }

    data object OfferRecommendedPrice: PriceType("offerRecommendedPrice", 0) {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferRecommendedPrice> = object :
            Parcelable.Creator<OfferRecommendedPrice> {
            override fun createFromParcel(parcel: Parcel): OfferRecommendedPrice {
                // The value read is ignored; reading it keeps the parcel position in step with the
                // one int that was written.
                return parcel.readInt().let { OfferRecommendedPrice }
            }

            override fun newArray(size: Int): Array<OfferRecommendedPrice?> {
                return arrayOfNulls(size)
            }

        }

        override fun toString(): String = "OfferRecommended"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Same hand-written pattern as OfferRecommendedPrice, also with order 0.
     */
    data object TargetRecommendedPrice: PriceType("targetRecommendedPrice", 0) {
        @JvmField
        val CREATOR: Parcelable.Creator<TargetRecommendedPrice> = object :
            Parcelable.Creator<TargetRecommendedPrice> {
            override fun createFromParcel(parcel: Parcel): TargetRecommendedPrice {
                return parcel.readInt().let { TargetRecommendedPrice }
            }

            override fun newArray(size: Int): Array<TargetRecommendedPrice?> {
                return arrayOfNulls(size)
            }

        }

        override fun toString(): String = "TargetRecommended"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
    /**
     * Same placeholder-int pattern. The wire name is lowestOfferPrice, not the Lowest label.
     */
    data object LowestPrice: PriceType("lowestOfferPrice", 1) {
        @JvmField
        val CREATOR: Parcelable.Creator<LowestPrice> = object :
            Parcelable.Creator<LowestPrice> {
            override fun createFromParcel(parcel: Parcel): LowestPrice {
                return parcel.readInt().let { LowestPrice }
            }

            override fun newArray(size: Int): Array<LowestPrice?> {
                return arrayOfNulls(size)
            }

        }

        override fun toString(): String = "Lowest"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object AveragePrice: PriceType("resentAVGofferPrice", 2) {
        @JvmField
        val CREATOR: Parcelable.Creator<AveragePrice> = object :
            Parcelable.Creator<AveragePrice> {
            override fun createFromParcel(parcel: Parcel): AveragePrice {
                return parcel.readInt().let { AveragePrice }
            }

            override fun newArray(size: Int): Array<AveragePrice?> {
                return arrayOfNulls(size)
            }

        }

        override fun toString(): String = "Average"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * The three GlobalMarket kinds follow the same pattern with orders 3, 4 and 5, and findByName
     * matches their wire names exactly.
     */
    data object GlobalMarket35Price: PriceType("discountOVJBestSteamPrice_35", 3) {
        @JvmField
        val CREATOR: Parcelable.Creator<GlobalMarket35Price> = object :
            Parcelable.Creator<GlobalMarket35Price> {
            override fun createFromParcel(parcel: Parcel): GlobalMarket35Price {
                return parcel.readInt().let { GlobalMarket35Price }
            }

            override fun newArray(size: Int): Array<GlobalMarket35Price?> {
                return arrayOfNulls(size)
            }

        }

        override fun toString(): String = "GlobalMarket35"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object GlobalMarket30Price: PriceType("discountOVJBestSteamPrice_30", 4) {
        @JvmField
        val CREATOR: Parcelable.Creator<GlobalMarket30Price> = object :
            Parcelable.Creator<GlobalMarket30Price> {
            override fun createFromParcel(parcel: Parcel): GlobalMarket30Price {
                return parcel.readInt().let { GlobalMarket30Price }
            }

            override fun newArray(size: Int): Array<GlobalMarket30Price?> {
                return arrayOfNulls(size)
            }

        }

        override fun toString(): String = "GlobalMarket30"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object GlobalMarket25Price: PriceType("discountOVJBestSteamPrice_25", 5) {
        @JvmField
        val CREATOR: Parcelable.Creator<GlobalMarket25Price> = object :
            Parcelable.Creator<GlobalMarket25Price> {
            override fun createFromParcel(parcel: Parcel): GlobalMarket25Price {
                return parcel.readInt().let { GlobalMarket25Price }
            }

            override fun newArray(size: Int): Array<GlobalMarket25Price?> {
                return arrayOfNulls(size)
            }

        }

        override fun toString(): String = "GlobalMarket25"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes only a placeholder, which the creator above discards before returning
            // GlobalMarket25Price.
            dest.writeInt(1)
        }
    }
}
