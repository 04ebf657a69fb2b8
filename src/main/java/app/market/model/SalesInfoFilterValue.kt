/*
 * A titled, Parcelable filter option that equals and hashes by its value string alone. Two options
 * with different titles but the same value are equal and share a hash code. The title is only
 * shown and parcelled.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

class SalesInfoFilterValue(
    val title: String,
    val value: String
) : Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<SalesInfoFilterValue> =
        SalesInfoFilterValueCreator()
    /**
     * Sentinel whose value marks the option that matches everything; only its value is read.
     */
    private val ANY = SalesInfoFilterValue("", "any")
    private fun computeIsAny(filterValue: SalesInfoFilterValue): Boolean =
        with(filterValue) { value.isBlank() || value == ANY.value }
  }

  val valueText: String
    get() = value

  /**
   * Computed once per instance on first access: true for a blank value such as "" or "  ", or for
   * exactly "any".
   */
  val isAny by lazy { computeIsAny(this) }

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as SalesInfoFilterValue

    if (value != other.value) return false

    return true
  }

  override fun hashCode(): Int {
    return value.hashCode()
  }

  override fun toString(): String = "SalesInfoFilterValue(title=$title, value=$value)"

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    dest.writeString(value)
  }

  class SalesInfoFilterValueCreator : Parcelable.Creator<SalesInfoFilterValue> {
    /**
     * Both strings come from non-null properties, so the !! asserts hold for parcels written by
     * writeToParcel; title is read before value to match the write order.
     */
    override fun createFromParcel(parcel: Parcel): SalesInfoFilterValue =
        SalesInfoFilterValue(
            parcel.readString()!!,
            parcel.readString()!!
        )

    override fun newArray(size: Int): Array<SalesInfoFilterValue?> = arrayOfNulls(size)
  }
}
