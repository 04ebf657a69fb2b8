/*
 * Holds the stickers filter dialog's three arguments and rebuilds them from a Bundle. fromBundle
 * checks the keys in a fixed order: filter_holder_type, then filter, then game_id. It throws
 * IllegalArgumentException at the first missing key or null value, so all three must be present
 * and non-null. Before reading a custom type, it throws UnsupportedOperationException if that type
 * implements neither Parcelable nor Serializable.
 */
package app.stickers.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.model.Filter
import com.garvetor.dmarketmobile.model.FilterHolderType
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class StickersFilterDialogFragmentArgs(
    val filterHolderType: FilterHolderType,
    val filter: Filter,
    val gameId: String
) : NavArgs {

    @Suppress("unchecked_cast", "USELESS_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StickersFilterDialogFragmentArgs {
            // The class loader is set before any read so that stored Parcelable or Serializable
            // values can be unmarshalled with this class's loader.
            bundle.classLoader = StickersFilterDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("filter_holder_type")) {
                throw IllegalArgumentException("Required argument \"filter_holder_type\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(FilterHolderType::class.java) && !Serializable::class.java.isAssignableFrom(
                    FilterHolderType::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    FilterHolderType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                // The cast turns a stored null into null, which the elvis then turns into an
                // exception. A value of another type fails the cast with ClassCastException.
                val filterHolderType = bundle.get("filter_holder_type") as FilterHolderType?
                    ?: throw IllegalArgumentException("Argument \"filter_holder_type\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("filter")) {
                    throw IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue")
                } else if (!Parcelable::class.java.isAssignableFrom(Filter::class.java) && !Serializable::class.java.isAssignableFrom(
                        Filter::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        Filter::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    val filter = bundle.get("filter") as Filter?
                        ?: throw IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.")
                    // game_id is read as a String, and a missing key and a null value each throw
                    // their own message.
                    if (bundle.containsKey("game_id")) {
                        val gameId = bundle.getString("game_id")
                            ?: throw IllegalArgumentException("Argument \"game_id\" is marked as non-null but was passed a null value.")
                        // This line is reached only when all three values are present and
                        // non-null.
                        return StickersFilterDialogFragmentArgs(filterHolderType, filter, gameId)
                    } else {
                        throw IllegalArgumentException("Required argument \"game_id\" is missing and does not have an android:defaultValue")
                    }
                }
            }
        }
    }
}
