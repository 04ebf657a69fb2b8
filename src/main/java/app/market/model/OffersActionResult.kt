/*
 * Groups the results of a batch offer action into succeeded items, their ids and failed items, and
 * parcels the three lists. Each item list is written as a count followed by each item's own parcel
 * data. The id list uses the platform string-list format. The creator reads them back in the same
 * order: success items, ids, failed items.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.Item

/**
 * - [successItemsList]
 *      - Successfully performed actions with Offer
 * - [successItemGameIdList]
 *      - Same as [successItemsList] but only contain id
 * - [failItemsList]
 *      - Failed performed actions with Offer
 */
data class OffersActionResult(
    val successItemsList: List<Item>,
    val successItemGameIdList: List<String>,
    val failItemsList: List<Item>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size prefix tells the creator how many item records to read, because items are
        // written back to back with no delimiter of their own.
        dest.writeInt(successItemsList.size)
        successItemsList.forEach { item -> item.writeToParcel(dest, flags) }
        dest.writeStringList(successItemGameIdList)
        dest.writeInt(failItemsList.size)
        failItemsList.forEach { item -> item.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OffersActionResult> = OffersActionResultCreator()
    }

    class OffersActionResultCreator : Parcelable.Creator<OffersActionResult> {
        override fun createFromParcel(parcel: Parcel): OffersActionResult {
            val successItemsListSize = parcel.readInt()
            // Builds a list of exactly the recorded size, calling the item creator once per slot
            // in order. For example, a size of 2 reads two item records, and a size of 0 yields an
            // empty list and reads nothing.
            val successItemsList = MutableList(successItemsListSize) { Item.CREATOR.createFromParcel(parcel) }
            // Throws if the parcel holds a null-list marker at this position.
            val successItemGameIdList: List<String> = parcel.createStringArrayList()!!
            val failItemsListSize = parcel.readInt()
            val failItemsList = MutableList(failItemsListSize) { Item.CREATOR.createFromParcel(parcel) }
            return OffersActionResult(
                successItemsList = successItemsList,
                successItemGameIdList = successItemGameIdList,
                failItemsList = failItemsList
            )
        }

        override fun newArray(size: Int): Array<OffersActionResult?> {
            return arrayOfNulls(size)
        }
    }
}
