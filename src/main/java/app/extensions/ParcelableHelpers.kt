/*
 * Adds a Parcelable to a WorkManager Data builder and returns the builder for chaining.
 */
package app.extensions

import android.os.Parcel
import android.os.Parcelable
import androidx.work.Data

fun Data.Builder.putParcelable(
    key: String,
    parcelable: Parcelable,
): Data.Builder {
    // the parcelable is stored as its marshalled bytes
    val parcel = Parcel.obtain()
    try {
        val bytes: ByteArray
        parcelable.writeToParcel(parcel, 0)
        bytes = parcel.marshall()
        putByteArray(key, bytes)
    } finally {
        // Runs even if writing fails, so the parcel always goes back to its pool.
        parcel.recycle()
    }
    return this
}
