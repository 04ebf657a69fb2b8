/*
 * Carries a flag and an optional list of rare-info strings for an item sale order, and exposes one
 * check that combines them. It writes both to an Android Parcel as an int and then a string list,
 * and the nested creator reads them back in that order.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

class ItemSaleOrderAttributes(
    private val isAdvanced: Boolean,
    private val rareInfo: List<String>?
) : Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ItemSaleOrderAttributes> =
        ItemSaleOrderAttributesCreator()
  }

  /**
   * True when the flag is set or the list has elements; an empty or null list with the flag false
   * gives false.
   */
  fun hasAdvancedOrRareInfo() = !rareInfo.isNullOrEmpty() || isAdvanced

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ItemSaleOrderAttributes) return false

    if (isAdvanced != other.isAdvanced) return false
    if (rareInfo != other.rareInfo) return false

    return true
  }

  override fun hashCode(): Int {
    var result = isAdvanced.hashCode()
    result = 31 * result + (rareInfo?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "ItemSaleOrderAttributes(isAdvanced=$isAdvanced, rareInfo=$rareInfo)"

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The Boolean is stored as 1 or 0, and the creator reads any nonzero int as true.
    dest.writeInt(if (isAdvanced) 1 else 0)
    dest.writeStringList(rareInfo)
  }

  class ItemSaleOrderAttributesCreator : Parcelable.Creator<ItemSaleOrderAttributes> {
    override fun createFromParcel(parcel: Parcel): ItemSaleOrderAttributes =
        ItemSaleOrderAttributes(parcel.readInt() != 0, parcel.createStringArrayList())

    override fun newArray(size: Int): Array<ItemSaleOrderAttributes?> = arrayOfNulls(size)
  }
}
