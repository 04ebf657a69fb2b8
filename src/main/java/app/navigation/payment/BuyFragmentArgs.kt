/*
 * Rebuilds the buy screen's two required navigation arguments from a Bundle, reading
 * item_selection_type first and then source, and throws on the first problem instead of supplying
 * defaults.
 */
package app.navigation.payment

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType
import java.io.Serializable
import androidx.navigation.NavArgs

data class BuyFragmentArgs(
    val itemSelectionType: ItemSelectionType,
    val source: Source
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BuyFragmentArgs {
            // Set before any read so that custom classes in the Bundle unparcel with this app's
            // class loader.
            bundle.setClassLoader(BuyFragmentArgs::class.java.classLoader)
            // Because this key is checked first, a Bundle missing both keys reports only
            // item_selection_type.
            val itemSelectionType = if (!bundle.containsKey("item_selection_type")) {
                throw IllegalArgumentException("Required argument \"item_selection_type\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(ItemSelectionType::class.java) || Serializable::class.java.isAssignableFrom(ItemSelectionType::class.java)) {
                // A present key holding null throws IllegalArgumentException, and a value of
                // another type fails the cast with ClassCastException.
                bundle["item_selection_type"] as ItemSelectionType?
                    ?: throw IllegalArgumentException("Argument \"item_selection_type\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(ItemSelectionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val source = if (!bundle.containsKey("source")) {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(Source::class.java) || Serializable::class.java.isAssignableFrom(
                    Source::class.java
                )
            ) {
                // Same rules as above, applied to the source key.
                bundle["source"] as Source?
                    ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(Source::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return BuyFragmentArgs(
                itemSelectionType,
                source
            )
        }
    }
}
