/*
 * Kinds of maintenance notice, made Parcelable so they can be put into the fragment arguments
 * Bundle.
 */
package maintenance

import android.os.Parcel
import android.os.Parcelable

enum class MaintenanceType : Parcelable {
    TEMPORARY,
    USE_WEB_VERSION;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<MaintenanceType> {
        override fun createFromParcel(parcel: Parcel): MaintenanceType {
            // Restores the constant by its written name, so renaming a constant breaks reading
            // parcels that hold the old name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MaintenanceType?> {
            return arrayOfNulls(size)
        }
    }
}
