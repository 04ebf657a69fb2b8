/*
 * Holds a pair of color hex strings as a Parcelable value whose equality covers both strings. The
 * strings are written in field order and read back in that order, and a null read makes the
 * creator's !! throw.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

class FilterChoiceColorConfig(
  val color1Hex: String,
  val color2Hex: String
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(color1Hex)
    dest.writeString(color2Hex)
  }

  class ColorConfigCreator : Parcelable.Creator<FilterChoiceColorConfig> {
    override fun createFromParcel(parcel: Parcel): FilterChoiceColorConfig {
      return FilterChoiceColorConfig(parcel.readString()!!, parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<FilterChoiceColorConfig?> {
      return arrayOfNulls(size)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FilterChoiceColorConfig) return false

    if (color1Hex != other.color1Hex) return false
    if (color2Hex != other.color2Hex) return false

    return true
  }

  /**
   * Combines the two hashes as 31 times the first plus the second, which stays consistent with
   * equals comparing both strings.
   */
  override fun hashCode(): Int {
    var result = color1Hex.hashCode()
    result = 31 * result + color2Hex.hashCode()
    return result
  }

  override fun toString(): String {
    return "FilterChoiceColorConfig(color1Hex=$color1Hex, color2Hex=$color2Hex)"
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<FilterChoiceColorConfig> = ColorConfigCreator()
  }
}
