package app.util

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** The parcelable stored under [key], or null. */
inline fun <reified T : Parcelable> Bundle.getParcelableValue(key: String): T? =
    BundleCompat.getParcelable(this, key, T::class.java)
