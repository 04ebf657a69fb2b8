/*
 * Lists the market pager tabs with their title, filter holder type and sign-in flag, and makes
 * each tab parcelable. A tab is written to a parcel as its constant name only, and CREATOR turns
 * that name back into the constant, so a parcel can be read only while the name it holds still
 * exists.
 */
package app.market

import android.os.Parcel
import android.os.Parcelable
import app.resources3.ResourceIds2
import app.resources3.ColorResources
import com.garvetor.dmarketmobile.model.FilterHolderType

enum class MarketTab(
    val titleRes: Int,
    val filterHolderType: FilterHolderType,
    val requiresAuth: Boolean
) : Parcelable {
    ALL_ITEMS(ResourceIds2.market_all_items, FilterHolderType.MARKET_ALL_ITEMS, true),
    DM_ITEMS(ResourceIds2.market_dm_items, FilterHolderType.MARKET_DM_ITEMS, false),
    P2P_ITEMS(ResourceIds2.market_p2p_items, FilterHolderType.MARKET_P2P_ITEMS, true);

    /**
     * Same as ordinal. MarketFragment uses it as the pager position, so for example P2P_ITEMS is
     * 2, and reordering the constants changes which page is selected.
     */
    val index = ordinal

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketTab> = ItemTabCreator()
    }

    class ItemTabCreator : Parcelable.Creator<MarketTab> {
        /**
         * The !! throws when the parcel has no string, and valueOf throws IllegalArgumentException
         * when the name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): MarketTab =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<MarketTab?> = arrayOfNulls(size)
    }
}
