/*
 * Holds a drawable resource id and an optional tint id, parcelled by hand.
 */
package dialog.model

import android.os.Parcel
import android.os.Parcelable

data class Icon(
    val drawableResId: Int,
    val tintResId: Int?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(drawableResId)
        // presence marker followed by the tint, or a single 0 when there is none
        if (tintResId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tintResId)
        }
    }

    companion object {
        @JvmField
        val CREATOR = IconConfigCreator()
    }

    class IconConfigCreator : Parcelable.Creator<Icon> {
        /**
         * Reads the id, then the marker; for example [5, 1, 7] gives Icon(5, 7) and [5, 0] gives
         * Icon(5, null), the third read happening only after marker 1.
         */
        override fun createFromParcel(parcel: Parcel) = Icon(parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt())

        override fun newArray(size: Int): Array<Icon?> = arrayOfNulls(size)
    }
}
