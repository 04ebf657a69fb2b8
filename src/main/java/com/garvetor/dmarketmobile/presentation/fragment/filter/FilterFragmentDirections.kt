/*
 * Builds the navigation action that goes from the filter screen to the stickers filter. It packs
 * the holder type, the filter and the game id into an argument bundle. The private data class
 * holds the three values, and the companion factory is the only way to create one. Its arguments
 * getter writes each object as Parcelable or Serializable, whichever the class implements, and
 * checks this at runtime.
 */
package com.garvetor.dmarketmobile.presentation.fragment.filter

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.model.Filter
import com.garvetor.dmarketmobile.model.FilterHolderType
import java.io.Serializable

class FilterFragmentDirections private constructor() {
  private data class ActionFilterToStickersFilter(
    public val filterHolderType: FilterHolderType,
    public val filter: Filter,
    public val gameId: String
  ) : NavDirections {
    public override val actionId: Int =  R.id.action_filter_to_stickers

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // The check runs on the declared class rather than on the instance, so every call takes
        // the same branch. A type that is neither Parcelable nor Serializable makes each read of
        // arguments throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(FilterHolderType::class.java)) {
          result.putParcelable("filter_holder_type", this.filterHolderType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FilterHolderType::class.java)) {
          result.putSerializable("filter_holder_type", this.filterHolderType as Serializable)
        } else {
          throw UnsupportedOperationException(FilterHolderType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Filter::class.java)) {
          result.putParcelable("filter", this.filter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Filter::class.java)) {
          result.putSerializable("filter", this.filter as Serializable)
        } else {
          throw UnsupportedOperationException(Filter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The game id is a plain String, so it is stored directly with no type check.
        result.putString("game_id", this.gameId)
        return result
      }
  }

  public companion object {
    public fun actionFilterToStickers(
      filterHolderType: FilterHolderType,
      filter: Filter,
      gameId: String
    ): NavDirections = ActionFilterToStickersFilter(filterHolderType, filter, gameId)
  }
}
