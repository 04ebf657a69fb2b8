/*
 * Builds a NavDirections value for the navigation action
 * ResourceIds.action_stickersFilter_to_stickersFilters, carrying a holder type, a filter, a game
 * id and an optional query filter. Callers only reach the private implementation through
 * Factory.create. Navigation then reads actionId and arguments from it. The arguments getter packs
 * the four values into a Bundle under fixed keys, choosing Parcelable or Serializable storage for
 * each type. equals, hashCode and toString cover the same four values.
 */
package com.garvetor.dmarketmobile.presentation.fragment.filter.stickers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garvetor.dmarketmobile.model.Filter
import com.garvetor.dmarketmobile.model.FilterHolderType
import java.io.Serializable
import app.resources3.ResourceIds

sealed class ActionStickersFilters {
    companion object Factory {
        /**
         * Returns only the interface type, so callers cannot reach the stored values, and a null
         * queryFilter is kept as given.
         */
        fun create(
            filterHolderType: FilterHolderType,
            filter: Filter,
            gameId: String,
            queryFilter: StickersQueryFilter?,
        ): NavDirections = StickersFilterAction(filterHolderType, filter, gameId, queryFilter)
    }

    private class StickersFilterAction(
        private val filterHolderType: FilterHolderType,
        private val filter: Filter,
        private val gameId: String,
        private val queryFilter: StickersQueryFilter?,
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_stickersFilter_to_stickersFilters

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so edits to one returned Bundle do not
                // carry into later reads.
                val result = Bundle()
                // The check looks at the declared class, not the runtime object, so the same
                // branch is taken on every call. If a type is neither Parcelable nor Serializable,
                // every read throws UnsupportedOperationException instead of returning a partial
                // Bundle.
                if (Parcelable::class.java.isAssignableFrom(FilterHolderType::class.java)) {
                    result.putParcelable("filter_holder_type", this.filterHolderType as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(FilterHolderType::class.java)) {
                        throw UnsupportedOperationException(
                            FilterHolderType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    result.putSerializable("filter_holder_type", this.filterHolderType as Serializable)
                }

                if (Parcelable::class.java.isAssignableFrom(Filter::class.java)) {
                    result.putParcelable("filter", this.filter as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(Filter::class.java)) {
                        throw UnsupportedOperationException(
                            Filter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    result.putSerializable("filter", this.filter as Serializable)
                }

                result.putString("game_id", this.gameId)
                // StickersQueryFilter implements Parcelable, so this branch is the one taken. A
                // null queryFilter is stored as a null entry under the key, not left out.
                if (Parcelable::class.java.isAssignableFrom(StickersQueryFilter::class.java)) {
                    result.putParcelable("query_filter", this.queryFilter)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(StickersQueryFilter::class.java)) {
                        throw UnsupportedOperationException(
                            StickersQueryFilter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    result.putSerializable("query_filter", this.queryFilter as Serializable?)
                }

                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is StickersFilterAction) {
                return false
            } else if (this.filterHolderType != other.filterHolderType) {
                return false
            } else if (this.filter != other.filter) {
                return false
            } else if (this.gameId != other.gameId) {
                return false
            } else {
                return this.queryFilter == other.queryFilter
            }
        }

        /**
         * Combines the four values with the multiply-by-31 scheme, and a null queryFilter adds 0.
         * For example, hashes 1, 2, 3 and a null query give ((1*31+2)*31+3)*31 = 31806. It must
         * stay in step with equals, which compares the same four fields.
         */
        override fun hashCode(): Int {
            var result = this.filterHolderType.hashCode()
            result = 31 * result + this.filter.hashCode()
            result = 31 * result + this.gameId.hashCode()
            return 31 * result + (this.queryFilter?.hashCode() ?: 0)
        }

        override fun toString(): String =
            "ActionStickersFilterToStickersFilters(filterHolderType=" + this.filterHolderType +
                ", filter=" + this.filter + ", gameId=" + this.gameId +
                ", queryFilter=" + this.queryFilter + ")"
    }
}
