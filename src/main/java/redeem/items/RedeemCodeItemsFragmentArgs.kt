/*
 * Holds the one required itemList argument and rebuilds it from a navigation Bundle. fromBundle
 * reads the "item_list" key as a ParcelableList and throws IllegalArgumentException when the key
 * is absent or its value is null, so any args it returns hold a non-null list.
 */
package redeem.items

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.presentation.util.ParcelableList
import java.io.Serializable
import androidx.navigation.NavArgs

data class RedeemCodeItemsFragmentArgs(
  val itemList: ParcelableList
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RedeemCodeItemsFragmentArgs {
      // The class loader is set first so that the ParcelableList class can be resolved when the
      // Bundle unparcels the value.
      bundle.setClassLoader(RedeemCodeItemsFragmentArgs::class.java.classLoader)
      val __itemList : ParcelableList?
      if (bundle.containsKey("item_list")) {
        if (Parcelable::class.java.isAssignableFrom(ParcelableList::class.java) ||
            Serializable::class.java.isAssignableFrom(ParcelableList::class.java)) {
          // If the stored value is non-null but of another type, this cast throws
          // ClassCastException.
          __itemList = bundle.get("item_list") as ParcelableList?
        } else {
          throw UnsupportedOperationException(ParcelableList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__itemList == null) {
          throw IllegalArgumentException("Argument \"item_list\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"item_list\" is missing and does not have an android:defaultValue")
      }
      return RedeemCodeItemsFragmentArgs(__itemList)
    }
  }
}
