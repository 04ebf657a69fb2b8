package app.util

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** The parcelable array stored under [key] as a list, or null. */
inline fun <reified T : Parcelable> Bundle.readParcelableList(key: String): List<T>? =
    BundleCompat.getParcelableArray(this, key, T::class.java)?.map { it as T }
