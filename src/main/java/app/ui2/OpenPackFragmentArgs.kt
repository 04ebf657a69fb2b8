/*
 * Reads the open pack screen's required item argument from a navigation Bundle. The item must be
 * present and non-null, and Item must be Parcelable or Serializable, or else fromBundle throws.
 */
package app.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.model.Item
import java.io.Serializable

data class OpenPackFragmentArgs(
    val item: Item
) : NavArgs {

  companion object Factory {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OpenPackFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal the app's Item class.
      bundle.classLoader = OpenPackFragmentArgs::class.java.classLoader
      val __item : Item?
      if (bundle.containsKey("item")) {
        if (Parcelable::class.java.isAssignableFrom(Item::class.java) ||
            Serializable::class.java.isAssignableFrom(Item::class.java)) {
          __item = bundle.get("item") as Item?
        } else {
          throw UnsupportedOperationException(Item::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__item == null) {
          throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default, so a missing key fails here instead of yielding null.
        throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
      }
      return OpenPackFragmentArgs(__item)
    }
  }
}
