/*
 * Holds the navigation arguments of the item stack screen and rebuilds them from a Bundle.
 * fromBundle reads the keys "item", "userOfferId" and "filter_holder_type" in that order, and
 * throws on the first required key that is missing or invalid.
 */
package app.item.event

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import java.io.Serializable

/**
 * item may be null even though its key is required, and userOfferId is fully optional.
 */
data class ItemStackFragmentArgs(
    /**
     * The item instance
     * @return The item instance
     */
    val item: Item?,
    val filterHolderType: FilterHolderType,
    val userOfferId: String?
) : NavArgs {
    companion object {
        /**
         * Construct a new [ItemStackFragmentArgs] from the bundle.
         *
         * @param bundle
         * @return Instance of [ItemStackFragmentArgs]
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ItemStackFragmentArgs {
            var item: Item? = null
            var userOfferId: String? = null
            var filterHolderType: FilterHolderType? = null
            // Setting the class loader lets the bundle unmarshal the app's own Parcelable classes
            // when values are read.
            bundle.classLoader = ItemStackFragmentArgs::class.java.classLoader
            // The key must be present, but its value may be null, unlike filter_holder_type.
            if (bundle.containsKey("item")) {
                if (Parcelable::class.java.isAssignableFrom(Item::class.java) || Serializable::class.java.isAssignableFrom(
                        Item::class.java
                    )
                ) {
                    // If the bundle stores a value of another type under this key, this cast
                    // throws ClassCastException.
                    item = bundle["item"] as Item?
                } else {
                    throw UnsupportedOperationException(
                        Item::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            // When the key is absent, userOfferId stays null instead of throwing.
            if (bundle.containsKey("userOfferId")) {
                userOfferId = bundle.getString("userOfferId")
            }
            if (bundle.containsKey("filter_holder_type")) {
                if (Parcelable::class.java.isAssignableFrom(FilterHolderType::class.java) || Serializable::class.java.isAssignableFrom(
                        FilterHolderType::class.java
                    )
                ) {
                    filterHolderType = bundle["filter_holder_type"] as FilterHolderType?
                } else {
                    throw UnsupportedOperationException(
                        FilterHolderType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Presence of the key is not enough here, because a stored null is rejected.
                if (filterHolderType == null) {
                    throw IllegalArgumentException("Argument \"filter_holder_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                // For example, a bundle holding only "item" passes the item checks and then
                // reaches this throw.
                throw IllegalArgumentException("Required argument \"filter_holder_type\" is missing and does not have an android:defaultValue")
            }
            return ItemStackFragmentArgs(item, filterHolderType, userOfferId)
        }
    }
}
