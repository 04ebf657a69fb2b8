/*
 * Holds a removal reason's name and an isCustom flag, writes them to an Android Parcel as a string
 * and an int and reads them back, and compares and hashes by both.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

class UserAccountRemovalReason(
    val name: String,
    val isCustom: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserAccountRemovalReason> {
        override fun createFromParcel(parcel: Parcel): UserAccountRemovalReason {
            // Reads name then the flag, as written. Any nonzero int becomes true, and a null name
            // makes !! throw.
            return UserAccountRemovalReason(
                name = parcel.readString()!!,
                isCustom = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserAccountRemovalReason?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // Parcel is used here only through ints, so the flag is stored as 1 or 0.
        dest.writeInt(if (isCustom) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserAccountRemovalReason) return false

        if (name != other.name) return false
        if (isCustom != other.isCustom) return false

        return true
    }

    override fun hashCode(): Int {
        // Multiplies the name hash by 31 and adds the Boolean hash, so the same name with a
        // different flag gives a different hash.
        return name.hashCode() * 31 + isCustom.hashCode()
    }

    override fun toString(): String {
        return "UserAccountRemovalReason(name=$name, isCustom=$isCustom)"
    }
}
