/*
 * Holds an optional double, two optional strings and an optional string list for an item sale
 * offer, compares them by value, and moves them through an Android Parcel. writeToParcel and the
 * nested creator must use the same field order: a presence flag, then the double, the two strings,
 * then the list.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

class ItemSaleOfferAttributes(
    val floatValue: Double?,
    val paintSeed: String?,
    val phaseTitle: String?,
    private val rareInfo: List<String>?
) : Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ItemSaleOfferAttributes> =
        ItemSaleOfferAttributesCreator()
  }

  /**
   * True only when the list is non-null and has at least one element, so an empty list counts the
   * same as null.
   */
  fun hasRareInfo() = !rareInfo.isNullOrEmpty()

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ItemSaleOfferAttributes) return false

    if (floatValue != other.floatValue) return false
    if (paintSeed != other.paintSeed) return false
    if (phaseTitle != other.phaseTitle) return false
    if (rareInfo != other.rareInfo) return false

    return true
  }

  override fun hashCode(): Int {
    var result = floatValue?.hashCode() ?: 0
    result = 31 * result + (paintSeed?.hashCode() ?: 0)
    result = 31 * result + (phaseTitle?.hashCode() ?: 0)
    result = 31 * result + (rareInfo?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "ItemSaleOfferAttributes(floatValue=$floatValue, paintSeed=$paintSeed, " +
          "phaseTitle=$phaseTitle, rareInfo=$rareInfo)"

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // A nullable Double has no Parcel form of its own, so an int flag tells the reader whether a
    // double follows; with 0, no double is written.
    if (floatValue == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(floatValue)
    }
    dest.writeString(paintSeed)
    dest.writeString(phaseTitle)
    dest.writeStringList(rareInfo)
  }

  class ItemSaleOfferAttributesCreator : Parcelable.Creator<ItemSaleOfferAttributes> {
    /**
     * Reads fields in the order writeToParcel wrote them. For a null floatValue only the 0 flag is
     * consumed, so the next read lands on paintSeed. A list written as null comes back as null.
     */
    override fun createFromParcel(parcel: Parcel): ItemSaleOfferAttributes =
        ItemSaleOfferAttributes(
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList()
        )

    override fun newArray(size: Int): Array<ItemSaleOfferAttributes?> = arrayOfNulls(size)
  }
}
