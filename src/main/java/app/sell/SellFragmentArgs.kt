/*
 * Rebuilds the sell screen's two required navigation arguments from a Bundle and gives them
 * value-based equality. fromBundle reads the "type" key, then the "item_selection_type" key,
 * checking each in turn. A missing key, a null value or a type that cannot be stored in a bundle
 * throws, so a returned object always holds both values.
 */
package app.sell

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.presentation.fragment.sell.SellScreenType
import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType
import java.io.Serializable
import kotlin.jvm.JvmStatic

public class SellFragmentArgs(
  public val type: SellScreenType,
  public val itemSelectionType: ItemSelectionType,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as SellFragmentArgs

    if (type != other.type) return false
    if (itemSelectionType != other.itemSelectionType) return false

    return true
  }

  /**
   * Computes 31 × hash(type) + hash(itemSelectionType), using the same two fields that equals
   * compares.
   */
  override fun hashCode(): Int {
    var result = type.hashCode()
    result = 31 * result + itemSelectionType.hashCode()
    return result
  }

  override fun toString(): String {
    return "SellFragmentArgs(" +
        "type=$type" +
        ", itemSelectionType=$itemSelectionType" +
        ")"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SellFragmentArgs {
      // Lets the bundle unmarshal Parcelable or Serializable values with this app's classes before
      // any get call.
      bundle.setClassLoader(SellFragmentArgs::class.java.classLoader)
      val __type : SellScreenType?
      if (bundle.containsKey("type")) {
        // This checks the declared class, not the stored value; enums pass because every Java enum
        // is Serializable.
        if (Parcelable::class.java.isAssignableFrom(SellScreenType::class.java) ||
            Serializable::class.java.isAssignableFrom(SellScreenType::class.java)) {
          // A stored value of another class fails this cast with ClassCastException.
          __type = bundle.get("type") as SellScreenType?
        } else {
          throw UnsupportedOperationException(SellScreenType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __itemSelectionType : ItemSelectionType?
      if (bundle.containsKey("item_selection_type")) {
        if (Parcelable::class.java.isAssignableFrom(ItemSelectionType::class.java) ||
            Serializable::class.java.isAssignableFrom(ItemSelectionType::class.java)) {
          __itemSelectionType = bundle.get("item_selection_type") as ItemSelectionType?
        } else {
          throw UnsupportedOperationException(ItemSelectionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__itemSelectionType == null) {
          throw IllegalArgumentException("Argument \"item_selection_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"item_selection_type\" is missing and does not have an android:defaultValue")
      }
      // Reached only when both keys held non-null values.
      return SellFragmentArgs(__type, __itemSelectionType)
    }
  }
}
