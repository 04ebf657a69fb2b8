/*
 * Holds the one required screenType argument and rebuilds it from a navigation Bundle. fromBundle
 * checks that the "screen_type" key is present and reads the value as a Parcelable or Serializable
 * object. A missing key or a null value ends in IllegalArgumentException, so any args it returns
 * hold a non-null screen type.
 */
package nav.destinations

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.presentation.fragment.usdaction.UsdActionScreenType
import java.io.Serializable
import androidx.navigation.NavArgs

data class UsdActionFragmentArgs(
  val screenType: UsdActionScreenType
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UsdActionFragmentArgs {
      // The class loader is set before reading so that custom Parcelable or Serializable values
      // can be resolved.
      bundle.setClassLoader(UsdActionFragmentArgs::class.java.classLoader)
      val __screenType : UsdActionScreenType?
      if (bundle.containsKey("screen_type")) {
        // This check runs on the class at runtime, and an enum passes it because Java enums are
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(UsdActionScreenType::class.java) ||
            Serializable::class.java.isAssignableFrom(UsdActionScreenType::class.java)) {
          __screenType = bundle.get("screen_type") as UsdActionScreenType?
        } else {
          throw UnsupportedOperationException(UsdActionScreenType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__screenType == null) {
          throw IllegalArgumentException("Argument \"screen_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screen_type\" is missing and does not have an android:defaultValue")
      }
      return UsdActionFragmentArgs(__screenType)
    }
  }

}
