/*
 * Holds one filter whose value, parent value and optional list of choices are exposed through the
 * ItemGroup members slug, label and items, and which can be sent through an Android Parcel.
 * findChoice walks those items to resolve a value to a choice. The parcel constructor and
 * writeToParcel use the same field order, so changing one needs the same change in the other.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class FilterParams(
    val value: String,
    val parentValue: String?,
    val choicesList: List<FilterChoice>?,
    val group: StickerGroup,
    val includedFromFilterId: String?
) : ItemGroup(), Parcelable {
    /**
     * Worked out once when the object is built, so both a null and an empty id count as empty.
     */
    private val includedFromFilterIdEmpty = includedFromFilterId.isNullOrEmpty()

    fun isIncludeFromFilterIdEmpty() = includedFromFilterIdEmpty

    // Looks for a choice with the given value, first at the top level, then among each choice's nested choices.
    fun findChoice(value: String): FilterChoice? {
        val choices = items ?: return null
        for (choice in choices) {
            val found = if (choice.slug == value) {
                choice
            } else {
                // Each nested search is handed this filter's label, which is parentValue, and the
                // first non-null match wins.
                choice.items?.firstNotNullOfOrNull { it.findChoice(value, label) }
            }
            if (found != null) return found
        }
        return null
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else arrayListOf<FilterChoice>().apply {
            repeat(parcel.readInt()) {
                add(FilterChoice.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readParcelable<StickerGroup>(FilterParams::class.java.classLoader)!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(parentValue)
        val choices = choicesList
        // For example, two choices are written as 1, 2, then each choice in list order.
        if (choices == null) parcel.writeInt(0) else parcel.apply {
            writeInt(1)
            writeInt(choices.size)
            for (c in choices) c.writeToParcel(this, flags)
        }
        parcel.writeParcelable(group, flags)
        parcel.writeString(includedFromFilterId)
    }

    override fun describeContents() = 0

    override val slug get() = value

    override val label get() = parentValue

    override val items get() = choicesList

    companion object CREATOR : Parcelable.Creator<FilterParams> {
        override fun createFromParcel(parcel: Parcel) = FilterParams(parcel)

        override fun newArray(size: Int): Array<FilterParams?> = arrayOfNulls(size)
    }
}
