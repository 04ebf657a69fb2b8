/*
 * Carries a single timestamp value and makes it parcelable. The write method stores that one long,
 * and the nested creator reads it back into a new instance, so both sides must keep the same
 * single-field layout. Equality, hashing and the string form all rest on that value alone.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

class AccountUpdatedAlvaRio(private val createdAt: Long) : ConfigBase() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(createdAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountUpdatedAlvaRio> = AccountUpdatedAlvaRioCreator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountUpdatedAlvaRio) return false

        // Two instances with the same createdAt are equal even when they are different objects.
        return createdAt == other.createdAt
    }

    override fun hashCode(): Int {
        return createdAt.hashCode()
    }

    override fun toString(): String {
        return "AccountUpdatedAlvaRio(createdAt=$createdAt)"
    }

    class AccountUpdatedAlvaRioCreator : Parcelable.Creator<AccountUpdatedAlvaRio> {
        override fun createFromParcel(parcel: Parcel): AccountUpdatedAlvaRio {
            // Reads exactly the one long written by writeToParcel, so any new field needs a
            // matching write and read in the same order.
            return AccountUpdatedAlvaRio(
                createdAt = parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<AccountUpdatedAlvaRio?> {
            return arrayOfNulls(size)
        }
    }
}
