package com.garvetor.dmarketmobile.data.util.extensions

import android.os.Parcel
import android.os.Parcelable
import androidx.work.Data

/**
 * Reads back a value stored with Data.Builder.putParcelable: the marshalled bytes are turned into
 * a parcel and read through T's CREATOR. Null when the key holds no bytes.
 */
inline fun <reified T : Parcelable> Data.getParcelable(key: String): T? {
    val bytes = getByteArray(key) ?: return null
    val parcel = Parcel.obtain()
    return try {
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
        @Suppress("UNCHECKED_CAST")
        val creator = T::class.java.getField("CREATOR").get(null) as Parcelable.Creator<T>
        creator.createFromParcel(parcel)
    } finally {
        parcel.recycle()
    }
}
