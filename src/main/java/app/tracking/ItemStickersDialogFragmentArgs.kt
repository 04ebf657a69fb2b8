/*
 * Rebuilds a dialog's navigation arguments from a Bundle. fromBundle requires a non-null "item"
 * and throws instead of returning a partial result.
 */
package app.tracking

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.Item
import java.io.Serializable
import androidx.navigation.NavArgs

data class ItemStickersDialogFragmentArgs(
    val item: Item
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ItemStickersDialogFragmentArgs {
            // The class loader is set before reading, so the stored Item can be unpacked with the
            // right classes.
            bundle.classLoader = ItemStickersDialogFragmentArgs::class.java.classLoader

            val item: Item = if (bundle.containsKey("item")) {
                // This checks the Item class itself, not the stored value, so the result is the
                // same on every call.
                if (Parcelable::class.java.isAssignableFrom(Item::class.java) ||
                    Serializable::class.java.isAssignableFrom(Item::class.java)
                ) {
                    // A key that is present but holds null is rejected here. A value of another
                    // type fails the cast with ClassCastException.
                    bundle.get("item") as Item? ?: throw IllegalArgumentException(
                        "Argument \"item\" is marked as non-null but was passed a null value."
                    )
                } else {
                    throw UnsupportedOperationException("${Item::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key fails the same way as a null value, since there is no default.
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }

            return ItemStickersDialogFragmentArgs(item)
        }
    }
}
