/*
 * Holds the navigation argument for the withdraw screen and rebuilds it from a Bundle. fromBundle
 * requires a non-null "item_selection_type" entry and reads it as a Parcelable or Serializable
 * value. It throws rather than return when the key is absent, the value is null or the type is
 * unusable.
 */
package app.withdraw

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class WithdrawFragmentArgs(
    val itemSelectionType: ItemSelectionType,
) : NavArgs {

    companion object {


        @JvmStatic
        fun fromBundle(bundle: Bundle): WithdrawFragmentArgs {
            // This is set first so that a Parcelable argument class can be loaded when the bundle
            // is unpacked.
            bundle.setClassLoader(WithdrawFragmentArgs::class.java.getClassLoader())
            val itemSelectionType: ItemSelectionType?
            if (bundle.containsKey("item_selection_type")) {
                // Enum types pass this check because every enum is Serializable.
                if (Parcelable::class.java.isAssignableFrom(ItemSelectionType::class.java) || Serializable::class.java.isAssignableFrom(ItemSelectionType::class.java)) {
                    itemSelectionType = bundle.get("item_selection_type") as ItemSelectionType?
                } else {
                    throw UnsupportedOperationException(ItemSelectionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                if (itemSelectionType == null) {
                    throw IllegalArgumentException("Argument \"item_selection_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item_selection_type\" is missing and does not have an android:defaultValue")
            }

            return WithdrawFragmentArgs(itemSelectionType)
        }
    }
}
