/*
 * Holds one page of items together with closed offers, a totals record and a nullable cursor, and
 * moves them through a Parcel. The layout is the item count and items, the closed-offer count and
 * offers, the total's own fields, and then the cursor string.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.Item

data class ItemsPage(
    val itemList: List<Item>,
    val closedOffers: List<ClosedOffer>,
    val total: ItemsTotal,
    val cursor: String?
) : Parcelable {
    /**
     * Reads in writeToParcel's order. The cursor comes back through readString and can be null.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<Item>().apply {
            repeat(parcel.readInt()) {
                add(Item.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<ClosedOffer>().apply {
            repeat(parcel.readInt()) {
                add(ClosedOffer.CREATOR.createFromParcel(parcel))
            }
        },
        ItemsTotal.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    /**
     * Overrides the data-class toString, so logs show the label Items rather than ItemsPage.
     */
    override fun toString(): String {
        return "Items(itemList=$itemList, closedOffers=$closedOffers, total=$total, cursor=$cursor)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemList.size)
        itemList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(closedOffers.size)
        closedOffers.forEach {
            it.writeToParcel(parcel, flags)
        }
        total.writeToParcel(parcel, flags)
        parcel.writeString(cursor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemsPage> = object : Parcelable.Creator<ItemsPage> {
            override fun createFromParcel(parcel: Parcel): ItemsPage {
                return ItemsPage(parcel)
            }

            override fun newArray(size: Int): Array<ItemsPage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
