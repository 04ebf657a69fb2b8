/*
 * Rebuilds the screen's navigation arguments from a Bundle. fromBundle reads the required
 * "screen_type" entry and returns args with a non-null screenType. It throws
 * IllegalArgumentException when the key is missing or its value is null, and
 * UnsupportedOperationException when the type is neither Parcelable nor Serializable.
 */
package app.dravovan

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.presentation.fragment.dravovan.DravoVanScreenType
import java.io.Serializable

public data class DravoVanFragmentArgs(
  public val screenType: DravoVanScreenType,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DravoVanFragmentArgs {
      // The class loader is set before reading so that a Parcelable value can be unmarshalled with
      // this app's classes.
      bundle.setClassLoader(DravoVanFragmentArgs::class.java.classLoader)
      val __screenType : DravoVanScreenType?
      if (bundle.containsKey("screen_type")) {
        if (Parcelable::class.java.isAssignableFrom(DravoVanScreenType::class.java) ||
            Serializable::class.java.isAssignableFrom(DravoVanScreenType::class.java)) {
          __screenType = bundle.get("screen_type") as DravoVanScreenType?
        } else {
          throw UnsupportedOperationException(DravoVanScreenType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__screenType == null) {
          throw IllegalArgumentException("Argument \"screen_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screen_type\" is missing and does not have an android:defaultValue")
      }
      return DravoVanFragmentArgs(__screenType)
    }
  }
}
