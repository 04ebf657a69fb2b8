/*
 * Lists the three kinds of flow the fragment can be opened for; the value reaches the view model
 * as args.screenType. It parcels as its constant name and is read back with valueOf.
 */
package com.garvetor.dmarketmobile.presentation.fragment.dravovan

import android.os.Parcel
import android.os.Parcelable

enum class DravoVanScreenType : Parcelable {
    SIGN_IN,
    SIGN_UP,
    CONNECT;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class ScreenTypeCreator : Parcelable.Creator<DravoVanScreenType> {
        /**
         * The string must be non-null and match a constant name; otherwise this throws instead of
         * returning a default.
         */
        override fun createFromParcel(parcel: Parcel): DravoVanScreenType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DravoVanScreenType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DravoVanScreenType> = ScreenTypeCreator()
    }
}
