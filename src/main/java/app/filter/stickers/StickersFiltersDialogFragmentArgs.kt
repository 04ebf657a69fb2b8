/*
 * Carries the four navigation arguments of the stickers filter dialog and rebuilds them from a
 * Bundle. fromBundle reads the keys in a fixed order: filter_holder_type, filter, game_id, then
 * query_filter. It throws on the first key that is missing or wrongly null, so later keys are not
 * checked once an earlier one fails. equals, hashCode and toString are written out and cover all
 * four fields.
 */
package app.filter.stickers

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.Filter
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.presentation.fragment.filter.stickers.StickersQueryFilter
import java.io.Serializable

/**
 * Only queryFilter may be null; fromBundle rejects the other three when they are absent or null.
 */
data class StickersFiltersDialogFragmentArgs(
    public val filterHolderType: FilterHolderType,
    public val filter: Filter,
    public val gameId: String,
    public val queryFilter: StickersQueryFilter?
) : NavArgs {

    /**
     * Fields are compared in declaration order and the first mismatch returns false; queryFilter
     * uses != so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StickersFiltersDialogFragmentArgs) {
            return false
        }
        if (this.filterHolderType != other.filterHolderType) {
            return false
        }
        if (this.filter != other.filter) {
            return false
        }
        if (this.gameId != other.gameId) {
            return false
        }
        if (this.queryFilter != other.queryFilter) {
            return false
        }
        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, and a null queryFilter adds 0;
     * with hashes 1, 2, 3 and a null queryFilter the result is ((1*31+2)*31+3)*31+0 = 31806, while
     * larger values wrap on Int overflow.
     */
    override fun hashCode(): Int {
        return (((this.filterHolderType.hashCode() * 31 + this.filter.hashCode()) * 31 + this.gameId.hashCode()) * 31 + (this.queryFilter?.hashCode() ?: 0))
    }

    override fun toString(): String {
        return "StickersFiltersDialogFragmentArgs(filterHolderType=" + this.filterHolderType + ", filter=" + this.filter + ", gameId=" + this.gameId + ", queryFilter=" + this.queryFilter + ")"
    }

    companion object {

        @JvmStatic
        public fun fromBundle(bundle: Bundle): StickersFiltersDialogFragmentArgs {
            // The class loader is set before any get call so the Bundle can rebuild the app's own
            // Parcelable or Serializable classes.
            bundle.classLoader = StickersFiltersDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("filter_holder_type")) {
                throw IllegalArgumentException("Required argument \"filter_holder_type\" is missing and does not have an android:defaultValue")
            }
            // When the type is neither Parcelable nor Serializable, control skips to the
            // UnsupportedOperationException at the end of the method.
            if (Parcelable::class.java.isAssignableFrom(FilterHolderType::class.java) || Serializable::class.java.isAssignableFrom(FilterHolderType::class.java)
            ) {
                // A value of another type stored under this key fails the cast with
                // ClassCastException, and a null value is rejected just below.
                val filterHolderType: FilterHolderType?
                filterHolderType = bundle.get("filter_holder_type") as FilterHolderType?
                if (filterHolderType == null) {
                    throw IllegalArgumentException("Argument \"filter_holder_type\" is marked as non-null but was passed a null value.")
                }
                val filter: Filter?
                if (!bundle.containsKey("filter")) {
                    throw IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue")
                }
                if (Parcelable::class.java.isAssignableFrom(Filter::class.java) || Serializable::class.java.isAssignableFrom(Filter::class.java)
                ) {
                    filter = bundle.get("filter") as Filter?
                    if (filter == null) {
                        throw IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.")
                    }
                    val gameId: String
                    if (!bundle.containsKey("game_id")) {
                        throw IllegalArgumentException("Required argument \"game_id\" is missing and does not have an android:defaultValue")
                    }
                    // getString yields null for a stored null and also for a value that is not a
                    // String, and either case throws here.
                    gameId = bundle.getString("game_id")
                        ?: throw IllegalArgumentException("Argument \"game_id\" is marked as non-null but was passed a null value.")
                    val queryFilter: StickersQueryFilter?
                    if (!bundle.containsKey("query_filter")) {
                        throw IllegalArgumentException("Required argument \"query_filter\" is missing and does not have an android:defaultValue")
                    }
                    if (Parcelable::class.java.isAssignableFrom(StickersQueryFilter::class.java) || Serializable::class.java.isAssignableFrom(
                            StickersQueryFilter::class.java
                        )
                    ) {
                        queryFilter = bundle.get("query_filter") as StickersQueryFilter?
                        return StickersFiltersDialogFragmentArgs(filterHolderType, filter, gameId, queryFilter)
                    }
                    throw UnsupportedOperationException(StickersQueryFilter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                throw UnsupportedOperationException(Filter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            throw UnsupportedOperationException(FilterHolderType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }
}
