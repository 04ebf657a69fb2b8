/*
 * Declares the three my-items tabs, each with a title string and a filter holder type, and parcels
 * them by constant name.
 */
package app.history.state

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import app.resources3.StringIds
import com.garvetor.dmarketmobile.model.FilterHolderType

enum class MyItemsTab(
    @param:StringRes val titleRes: Int,
    val filterHolderType: FilterHolderType,
) : Parcelable {
    ITEMS(StringIds.my_items_tab_items, FilterHolderType.USER_ITEMS),
    OFFERS(StringIds.my_items_tab_offers, FilterHolderType.USER_OFFER_ITEMS),
    TARGETS(StringIds.my_items_tab_targets, FilterHolderType.USER_TARGET_ITEMS),
    ;

    /**
     * Equals declaration order, which must match the pager and tab layout positions.
     */
    val index = ordinal

    override fun describeContents() = 0

    /**
     * Only the name is written, and createFromParcel rebuilds the tab through valueOf, so renaming
     * a constant breaks parcels written under the old name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyItemsTab> = object : Parcelable.Creator<MyItemsTab> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<MyItemsTab>(size)
        }

        /**
         * Out-of-range indexes, whether negative or beyond 2, fall back to ITEMS.
         */
        fun getByIndex(index: Int) = entries.getOrNull(index) ?: ITEMS
    }
}
