/*
 * Item categories form a two-level tree: a few root categories, plus children that each point to
 * one parent. Extension checks test membership in the market and exchange branches. Values cross
 * Parcel boundaries as their constant name.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

enum class ItemCategory(private val parentCategory: ItemCategory? = null) : Parcelable {
    MARKET_ITEM,
    DM_MARKET_ITEM(MARKET_ITEM),
    P2P_MARKET_ITEM(MARKET_ITEM),
    FAVORITE_ITEMS(MARKET_ITEM),
    USER_ITEM,
    USER_OFFER,
    USER_TARGET,
    EXCHANGE,
    EXCHANGE_USER_ITEM(EXCHANGE),
    EXCHANGE_MARKET_ITEM(EXCHANGE);

    companion object {

        /**
         * Checks one level only. DM_MARKET_ITEM is true through its parent MARKET_ITEM, while
         * USER_ITEM, which has no parent, is false for both checks.
         */
        fun ItemCategory.isMarketItem(): Boolean {
            return this == MARKET_ITEM || getParent() == MARKET_ITEM
        }

        fun ItemCategory.isExchangeItem(): Boolean {
            return this == EXCHANGE || getParent() == EXCHANGE
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ItemCategory> = object : Parcelable.Creator<ItemCategory> {

            // Reverses writeToParcel. valueOf throws IllegalArgumentException for a name that
            // matches no constant, and !! throws if the string read is null.
            override fun createFromParcel(parcel: Parcel): ItemCategory = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<ItemCategory?> = arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    /**
     * Null for root categories such as MARKET_ITEM or USER_OFFER.
     */
    fun getParent() = parentCategory
}
