/*
 * Models the kinds of asset price update as a sealed set whose members each write themselves into
 * an Android Parcel by hand, plus a factory that picks a member from a string tag.
 * InstantPriceChanged carries two currency-to-amount maps, each written as a count followed by
 * key/amount pairs. The three singletons each write one placeholder int and read it back, which
 * keeps writer and reader in step. The written data holds no marker of which member produced it,
 * so restoring needs that member's own CREATOR. The factory falls back to UnknownAssetPriceUpdate
 * for any unrecognised tag, and also when the changed tag arrives without both maps.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.currency.CurrencyType

sealed interface AssetPriceUpdate2 : Parcelable {
    class InstantPriceChanged(
        val newInstantPrice: Map<CurrencyType, Long>,
        val newExchangePrice: Map<CurrencyType, Long>
    ) : AssetPriceUpdate2 {
        /**
         * Each map goes out as its size followed by that many key/amount pairs, with the instant
         * map first. createFromParcel reads in exactly this order, so both sides must change
         * together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(newInstantPrice.size)
                newInstantPrice.forEach { (key, value) ->
                    key.writeToParcel(this, flags)
                    writeLong(value)
                }
                writeInt(newExchangePrice.size)
                newExchangePrice.forEach { (key, value) ->
                    key.writeToParcel(this, flags)
                    writeLong(value)
                }
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
         * restoring looks up.
         */
        companion object CREATOR : Parcelable.Creator<InstantPriceChanged> {
            override fun createFromParcel(parcel: Parcel): InstantPriceChanged {
                return with(parcel) {
                    val instantPriceSize = readInt()
                    // LinkedHashMap keeps the pairs in the order they were written. For a size of
                    // 2, the loop reads two currency/amount pairs before moving on.
                    val instantPrice = LinkedHashMap<CurrencyType, Long>(instantPriceSize)
                    var i = 0
                    while (i < instantPriceSize) {
                        instantPrice[CurrencyType.CREATOR.createFromParcel(parcel)] = readLong()
                        i++
                    }
                    // The exchange map's count sits right after the last instant pair, so the
                    // instant loop must consume exactly its own entries first.
                    val exchangePriceSize = readInt()
                    val exchangePrice = LinkedHashMap<CurrencyType, Long>(exchangePriceSize)
                    var j = 0
                    while (j < exchangePriceSize) {
                        exchangePrice[CurrencyType.CREATOR.createFromParcel(parcel)] = readLong()
                        j++
                    }
                    InstantPriceChanged(instantPrice, exchangePrice)
                }
            }

            override fun newArray(size: Int): Array<InstantPriceChanged?> = arrayOfNulls(size)
        }
    }

    object InstantPriceNotAvailable : AssetPriceUpdate2 {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The int carries no data. It is written only so that createFromParcel has one value
            // to consume, so the write and the read must be kept together.
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<InstantPriceNotAvailable> {
            override fun createFromParcel(parcel: Parcel): InstantPriceNotAvailable {
                parcel.readInt()
                return InstantPriceNotAvailable
            }

            override fun newArray(size: Int): Array<InstantPriceNotAvailable?> = arrayOfNulls(size)
        }
    }

    object AssetNotAvailable : AssetPriceUpdate2 {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<AssetNotAvailable> {
            override fun createFromParcel(parcel: Parcel): AssetNotAvailable {
                parcel.readInt()
                return AssetNotAvailable
            }

            override fun newArray(size: Int): Array<AssetNotAvailable?> = arrayOfNulls(size)
        }
    }

    object UnknownAssetPriceUpdate : AssetPriceUpdate2 {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<UnknownAssetPriceUpdate> {
            override fun createFromParcel(parcel: Parcel): UnknownAssetPriceUpdate {
                parcel.readInt()
                return UnknownAssetPriceUpdate
            }

            override fun newArray(size: Int): Array<UnknownAssetPriceUpdate?> = arrayOfNulls(size)
        }
    }

    companion object AssetPriceUpdateFactory {
        fun create(
            value: String,
            instantPrice: Map<CurrencyType, Long>?,
            exchangePrice: Map<CurrencyType, Long>?
        ): AssetPriceUpdate2 {
            // For example, the tag "AssetInstantPriceChanged" with a null exchangePrice yields
            // UnknownAssetPriceUpdate. The two maps are ignored for every other tag.
            return when (value) {
                "AssetInstantPriceNotAvailable" -> InstantPriceNotAvailable
                "AssetInstantPriceChanged" -> if (instantPrice != null && exchangePrice != null) InstantPriceChanged(instantPrice, exchangePrice) else UnknownAssetPriceUpdate
                "AssetNotAvailable" -> AssetNotAvailable
                else -> UnknownAssetPriceUpdate
            }
        }
    }
}
