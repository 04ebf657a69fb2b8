/*
 * Carries the one argument a navigation destination needs, the filter holder type, and rebuilds it
 * from a Bundle in fromBundle. That method checks three things before casting: the key is present,
 * the type can be stored in a bundle, and the value is not null. Equality, hash code and string
 * form all depend only on that single value.
 */
package app.filter.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.model.FilterHolderType
import java.io.Serializable

class FilterFragmentArgs(
    val filterHolderType: FilterHolderType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterFragmentArgs {
            // Points the bundle at this class's loader so that app classes stored as Parcelable or
            // Serializable values can be unmarshalled.
            bundle.classLoader = FilterFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("filter_holder_type")) {
                throw IllegalArgumentException("Required argument \"filter_holder_type\" is missing and does not have an android:defaultValue");
            }
            // Checks the declared class, not the stored value. Java enums are Serializable, so an
            // enum type passes.
            if (!Parcelable::class.java.isAssignableFrom(FilterHolderType::class.java) &&
                !Serializable::class.java.isAssignableFrom(FilterHolderType::class.java)) {
                throw UnsupportedOperationException("${FilterHolderType::class.java.name} must implement Parcelable or Serializable or must be an Enum.");
            }
            val filterHolderType = bundle.get("filter_holder_type")
            if (filterHolderType == null) {
                throw IllegalArgumentException("Argument \"filter_holder_type\" is marked as non-null but was passed a null value.")
            }

            // Throws ClassCastException if the key holds a non-null value of some other type.
            return FilterFragmentArgs(filterHolderType as FilterHolderType)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is FilterFragmentArgs) return false
        return filterHolderType == other.filterHolderType
    }

    override fun hashCode(): Int = filterHolderType.hashCode()

    override fun toString(): String {
        return "FilterFragmentArgs(filterHolderType=$filterHolderType)"
    }
}
