/*
 * Builds the NavDirections for the two navigation actions that leave the my-store screen. Each
 * companion factory wraps its arguments in a private data class. That class pairs an action id
 * from R with an arguments Bundle that is built only when it is read. The game-filter action needs
 * all three of its values, and the username action takes an optional name.
 */
package com.garvetor.dmarketmobile.presentation.fragment.my_store

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.presentation.fragment.filter.game.GameFilterScreenType
import com.garvetor.dmarketmobile.presentation.view.coordinatorlayout.SolteDorDialogFragment
import java.io.Serializable
import com.garvetor.dmarketmobile.R

/**
 * The private constructor leaves the companion functions as the only entry point, so no instance
 * of this class is ever made.
 */
class MyStoreDirections private constructor() {
  public companion object {
    public fun actionToGameFilterDialog(
      dialogGravity: SolteDorDialogFragment.Gravity,
      filterHolderType: FilterHolderType,
      screenType: GameFilterScreenType
    ): NavDirections = ActionMyStoreToGameFilterDialog(dialogGravity, filterHolderType, screenType)

    /**
     * When no name is passed, the Bundle still holds the "current_username" key with a null value.
     */
    public fun actionToUsernameEdit(currentUsername: String? = null): NavDirections =
        ActionMyStoreToUsernameEdit(currentUsername)
  }

  /**
   * As a data class, two instances with equal field values compare equal.
   */
  private data class ActionMyStoreToGameFilterDialog(
    private val dialogGravity: SolteDorDialogFragment.Gravity,
    private val filterHolderType: FilterHolderType,
    private val screenType: GameFilterScreenType
  ) : NavDirections {
    override val actionId: Int = R.id.action_my_store_to_game_filter_dialog

    /**
     * The getter builds a new Bundle on each read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at the declared type, not at the runtime value, so the branch is the
        // same on every call. Parcelable is tested first, so a type that is both Parcelable and
        // Serializable is stored as Parcelable. An enum implements Serializable and so takes the
        // second branch.
        if (Parcelable::class.java.isAssignableFrom(SolteDorDialogFragment.Gravity::class.java))
            {
          result.putParcelable("dialog_gravity", this.dialogGravity as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SolteDorDialogFragment.Gravity::class.java))
            {
          result.putSerializable("dialog_gravity", this.dialogGravity as Serializable)
        } else {
          // The exception is thrown only when the arguments are read, not when the directions
          // object is created.
          throw UnsupportedOperationException(SolteDorDialogFragment.Gravity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(FilterHolderType::class.java)) {
          result.putParcelable("filter_holder_type", this.filterHolderType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FilterHolderType::class.java)) {
          result.putSerializable("filter_holder_type", this.filterHolderType as Serializable)
        } else {
          throw UnsupportedOperationException(FilterHolderType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(GameFilterScreenType::class.java)) {
          result.putParcelable("screen_type", this.screenType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameFilterScreenType::class.java)) {
          result.putSerializable("screen_type", this.screenType as Serializable)
        } else {
          throw UnsupportedOperationException(GameFilterScreenType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionMyStoreToUsernameEdit(
    private val currentUsername: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_my_store_to_username_edit

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Bundle.putString accepts null, so a missing username is stored under the key as null.
        result.putString("current_username", this.currentUsername)
        return result
      }
  }
}
