/*
 * Rebuilds the item menu dialog's navigation argument from a Bundle, and fails fast when the
 * menuItemsSet entry is absent, null or of an unsupported type.
 */
package app.navigation.itemmenu

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.presentation.fragment.item.menu.ItemMenuItemsSet
import java.io.Serializable
import androidx.navigation.NavArgs

data class ItemMenuDialogFragmentArgs(val menuItemsSet: ItemMenuItemsSet) : NavArgs {
    /**
     * Silences the deprecation warning for the untyped Bundle.get call below.
     */
    @Suppress("DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ItemMenuDialogFragmentArgs {
            // Set before any read so that app classes in the Bundle unparcel with this app's class
            // loader.
            bundle.classLoader = ItemMenuDialogFragmentArgs::class.java.classLoader
            require(bundle.containsKey("menuItemsSet")) { "Required argument \"menuItemsSet\" is missing and does not have an android:defaultValue" }
            val menuItemsSet = when {
                // A runtime type check: if ItemMenuItemsSet implements neither interface, every
                // call throws UnsupportedOperationException.
                Parcelable::class.java.isAssignableFrom(ItemMenuItemsSet::class.java) ||
                    Serializable::class.java.isAssignableFrom(ItemMenuItemsSet::class.java) ->
                    bundle.get("menuItemsSet") as ItemMenuItemsSet?
                        ?: throw IllegalArgumentException("Argument \"menuItemsSet\" is marked as non-null but was passed a null value.")

                else -> throw UnsupportedOperationException(ItemMenuItemsSet::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return ItemMenuDialogFragmentArgs(menuItemsSet)
        }
    }
}
