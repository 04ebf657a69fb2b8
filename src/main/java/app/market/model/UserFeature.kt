/*
 * Names one feature with an on/off flag and moves both through a Parcel, the name as a string and
 * the flag as an int.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

class UserFeature(
    val name: String,
    val isEnabled: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserFeature) return false

        if (name != other.name) return false
        if (isEnabled != other.isEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + isEnabled.hashCode()
        return result
    }

    /**
     * The text labels the flag as enabled rather than isEnabled.
     */
    override fun toString(): String {
        return "UserFeature(" +
            "name=$name, " +
            "enabled=$isEnabled" +
            ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // Booleans are written as 1 or 0, and createFromParcel treats any nonzero int as true.
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<UserFeature> {

            // The name is read with !!, so a null string in that slot throws.
            override fun createFromParcel(parcel: Parcel): UserFeature {
                return UserFeature(
                    name = parcel.readString()!!,
                    isEnabled = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<UserFeature?> = arrayOfNulls(size)
        }
    }
}
