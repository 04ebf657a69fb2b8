/*
 * Holds the three required arguments of the game filter dialog and rebuilds them from a Bundle.
 * fromBundle reads dialog_gravity, filter_holder_type and screen_type in that order, and each goes
 * through the same steps: the key must be present, the declared type must be Parcelable or
 * Serializable, and the stored value must not be null. The first step that fails throws, which
 * stops parsing. The class loader is set before any read so Parcelable values can be unmarshalled.
 */
package ui.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.presentation.fragment.filter.game.GameFilterScreenType
import com.garvetor.dmarketmobile.presentation.view.coordinatorlayout.SolteDorDialogFragment
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class GameFilterDialogFragmentArgs(
  val dialogGravity: SolteDorDialogFragment.Gravity,
  val filterHolderType: FilterHolderType,
  val screenType: GameFilterScreenType
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GameFilterDialogFragmentArgs {
      // Set before bundle.get so Parcelable values of app types resolve with this class's loader
      // rather than the framework default.
      bundle.classLoader = GameFilterDialogFragmentArgs::class.java.classLoader
      val __dialogGravity : SolteDorDialogFragment.Gravity?
      if (bundle.containsKey("dialog_gravity")) {
        // The check is on the declared class, not the stored value, so it gives the same answer on
        // every call; enums pass because every Kotlin enum is Serializable, and the else branch
        // fires only for types that are neither.
        if (Parcelable::class.java.isAssignableFrom(SolteDorDialogFragment.Gravity::class.java)
                || Serializable::class.java.isAssignableFrom(SolteDorDialogFragment.Gravity::class.java)) {
          // The cast is not checked against the stored value: a value of another type throws
          // ClassCastException, while a stored null passes through to requireNotNull.
          __dialogGravity = bundle.get("dialog_gravity") as SolteDorDialogFragment.Gravity?
        } else {
          throw UnsupportedOperationException(SolteDorDialogFragment.Gravity::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dialog_gravity\" is missing and does not have an android:defaultValue")
      }
      // requireNotNull throws IllegalArgumentException, so a key that is present but holds null
      // fails with the same exception type as a missing key, only with a different message.
      kotlin.requireNotNull(__dialogGravity) {
        "Argument \"dialog_gravity\" is marked as non-null but was passed a null value."
      }
      val __filterHolderType : FilterHolderType?
      if (bundle.containsKey("filter_holder_type")) {
        if (Parcelable::class.java.isAssignableFrom(FilterHolderType::class.java)
                || Serializable::class.java.isAssignableFrom(FilterHolderType::class.java)) {
          __filterHolderType = bundle.get("filter_holder_type") as FilterHolderType?
        } else {
          throw UnsupportedOperationException(FilterHolderType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"filter_holder_type\" is missing and does not have an android:defaultValue")
      }
      kotlin.requireNotNull(__filterHolderType) {
        "Argument \"filter_holder_type\" is marked as non-null but was passed a null value."
      }
      val __screenType : GameFilterScreenType?
      if (bundle.containsKey("screen_type")) {
        if (Parcelable::class.java.isAssignableFrom(GameFilterScreenType::class.java)
                || Serializable::class.java.isAssignableFrom(GameFilterScreenType::class.java)) {
          __screenType = bundle.get("screen_type") as GameFilterScreenType?
        } else {
          throw UnsupportedOperationException(GameFilterScreenType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screen_type\" is missing and does not have an android:defaultValue")
      }
      kotlin.requireNotNull(__screenType) {
        "Argument \"screen_type\" is marked as non-null but was passed a null value."
      }
      // Values are passed by position in constructor order, so reordering the properties needs a
      // matching change here.
      return GameFilterDialogFragmentArgs(__dialogGravity, __filterHolderType, __screenType)
    }
  }
}
