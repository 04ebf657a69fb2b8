/*
 * Reports the outcome of a batch action on targets: the ids that succeeded and an error entry for
 * each failure. Both lists go through an Android Parcel, the string list first, then the counted
 * errors.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class TargetListActionResult(
    val successTargetIdList: List<String>,
    val failedTargetActionErrorList: List<TargetActionError>
) : Parcelable {

    /**
     * createStringArrayList reads the list that writeStringList wrote and must come before the
     * error count.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        arrayListOf<TargetActionError>().apply {
            repeat(parcel.readInt()) { add(TargetActionError.CREATOR.createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(successTargetIdList)
        // Errors are written as a count followed by each error, so that the constructor knows how
        // many to read.
        parcel.writeInt(failedTargetActionErrorList.size)
        for (e in failedTargetActionErrorList) e.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TargetListActionResult> {
        override fun createFromParcel(parcel: Parcel) = TargetListActionResult(parcel)
        override fun newArray(size: Int) = arrayOfNulls<TargetListActionResult>(size)
    }
}
