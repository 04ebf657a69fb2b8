/*
 * Lets a map from string keys to AppraiseTargetDetails cross Android Parcel boundaries.
 * writeToParcel emits the entry count, then each key string followed by the details' own parcel
 * form. The creator loops over that count, reading a string and then one details object per entry,
 * so the two sides must keep the same order.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.AppraiseTargetDetails

data class AppraiseTargetsDetails(
    val targetDetailsMap: Map<String, AppraiseTargetDetails>
) : Parcelable {
    internal class AppraiseTargetsDetailsCreator : Parcelable.Creator<AppraiseTargetsDetails> {
        override fun createFromParcel(parcel: Parcel): AppraiseTargetsDetails {
            val size = parcel.readInt()
            // Sized from the parcel and insertion-ordered, so the entries come back in the order
            // they were written.
            val map = LinkedHashMap<String, AppraiseTargetDetails>(size)
            repeat(size){
                map.put(
                    parcel.readString()!!,
                    AppraiseTargetDetails.CREATOR.createFromParcel(parcel)
                )
            }
            return AppraiseTargetsDetails(targetDetailsMap = map)
        }

        override fun newArray(size: Int): Array<AppraiseTargetsDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(targetDetailsMap.size)
        for ((key, value) in targetDetailsMap) {
            dest.writeString(key)
            value.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppraiseTargetsDetails> =
            AppraiseTargetsDetailsCreator()
    }
}
