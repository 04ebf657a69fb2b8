/*
 * Carries the settings of one alert dialog (request and button ids, optional texts and an extra
 * Bundle) through a Parcel so they can sit in fragment arguments. writeToParcel and the CREATOR's
 * createFromParcel must handle the eight fields in the same order.
 */
package alert

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

// format: off
internal data class AlertArguments(
    val requestId: String,
    val title: String?,
    val message: String?,
    val positiveButtonId: String,
    val positiveButtonText: String?,
    val negativeButtonId: String,
    val negativeButtonText: String?,
    val data: Bundle?
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestId)
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(positiveButtonId)
        dest.writeString(positiveButtonText)
        dest.writeString(negativeButtonId)
        dest.writeString(negativeButtonText)
        dest.writeBundle(data)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AlertArguments> {

            // Reads the fields back in write order. The three id slots are asserted non-null, so a
            // parcel holding null there throws NullPointerException. The Bundle is read with this
            // class's loader.
            override fun createFromParcel(source: Parcel) = AlertArguments(
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString()!!,
                source.readString(),
                source.readString()!!,
                source.readString(),
                source.readBundle(AlertArguments::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<AlertArguments>(size)
        }
    }
}
// format: on
