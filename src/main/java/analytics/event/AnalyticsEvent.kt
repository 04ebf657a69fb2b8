/*
 * Carries an analytics event name with optional Bundle parameters across Parcel boundaries;
 * writeToParcel and CREATOR must write and read the same fields in the same order.
 */
package analytics.event

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class AnalyticsEvent(val name: String, val parameters: Bundle? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeBundle(parameters)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsEvent) return false

        if (name != other.name) return false
        if (parameters != other.parameters) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Null parameters contribute 0, so events that are equal, which requires matching
        // parameters, still hash alike.
        result = 31 * result + (parameters?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<AnalyticsEvent> {
        override fun createFromParcel(parcel: Parcel): AnalyticsEvent {
            // Reads the name before the bundle, mirroring writeToParcel; a parcel whose name
            // string is null makes the !! throw.
            return AnalyticsEvent(
                parcel.readString()!!,
                parcel.readBundle(AnalyticsEvent::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<AnalyticsEvent?> {
            return arrayOfNulls(size)
        }
    }
}
