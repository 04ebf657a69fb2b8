/*
 * Pairs a target id with an OrderError in a flat Parcel layout. The id string comes first, then
 * the OrderError's own fields inline, with no class header.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class TargetActionError(
    private val targetId: String,
    val errorType: OrderError,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TargetActionError> = object: Parcelable.Creator<TargetActionError> {
            // The string read comes first to match writeToParcel. OrderError.CREATOR is then
            // called directly, which needs the inline layout with no class header.
            override fun createFromParcel(parcel: Parcel): TargetActionError = TargetActionError(
                targetId = parcel.readString()!!,
                errorType = OrderError.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<TargetActionError?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(targetId)
        // This writes the error's fields straight into dest rather than through writeParcelable,
        // which the direct CREATOR read relies on.
        errorType.writeToParcel(dest, flags)
    }
}
