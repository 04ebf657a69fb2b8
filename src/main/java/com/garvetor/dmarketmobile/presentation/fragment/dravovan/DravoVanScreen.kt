/*
 * Lists the steps of the login flow. DravoVanFragment uses each name as a child fragment tag and
 * back-stack name, and maps tags back through fromValue. Parcelling writes the constant's name and
 * reads it back with valueOf.
 */
package com.garvetor.dmarketmobile.presentation.fragment.dravovan

import android.os.Parcel
import android.os.Parcelable

enum class DravoVanScreen : Parcelable {
    PROGRESS,
    CONNECT,
    SIGN,
    CONNECT_PROGRESS,
    SIGN_PROGRESS,
    LOGIN_PROGRESS,
    FAIL;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class ScreenCreator : Parcelable.Creator<DravoVanScreen> {
        /**
         * A null string fails the non-null assertion, and an unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<DravoVanScreen>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DravoVanScreen> = ScreenCreator()

        /**
         * Any string that is not a constant name, such as another child's tag, gives FAIL instead
         * of throwing.
         */
        fun fromValue(value: String): DravoVanScreen {
            return try {
                valueOf(value)
            } catch (e: Throwable) {
                FAIL
            }
        }
    }
}
