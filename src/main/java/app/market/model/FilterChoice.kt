/*
 * Models a tree of filter options, each with a title, a value, an optional parent value and
 * optional child choices. These are exposed through ItemGroup's label, slug and items. Both
 * searches test the node itself, then its children in order, returning the first hit. Parceling
 * writes children recursively, and the list and the color config each sit behind a 0/1 presence
 * flag.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class FilterChoice(
    val title: String,
    private val value: String,
    private val parentValue: String?,
    private val choicesList: List<FilterChoice>?,
    val colorConfig: FilterChoiceColorConfig?
) : ItemGroup(), Parcelable {

    /**
     * label returns the stored parentValue, and findChoice's parent check compares against it.
     */
    override val label: String?
        get() = parentValue
    override val slug: String
        get() = value
    override val items: List<FilterChoice>?
        get() = choicesList

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(value)
        dest.writeString(parentValue)
        // A null list and an empty list stay distinct. Null writes only 0, while an empty list
        // writes 1 and then a size of 0.
        if (choicesList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(choicesList.size)
            choicesList.forEach { it.writeToParcel(dest, flags) }
        }
        if (colorConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            colorConfig.writeToParcel(dest, flags)
        }
    }

    /**
     * A node matches when its value is equal and the parent is either null or equal to this node's
     * label. Otherwise, the first non-null result from its children wins. With a null parent, this
     * returns the first node with that value in depth-first order.
     */
    fun findChoice(value: String, parentChoiceValue: String?): FilterChoice? =
        if (this.value == value && (parentChoiceValue == null || parentChoiceValue == this.label)) {
            this
        } else {
            items?.firstNotNullOfOrNull { it.findChoice(value, parentChoiceValue) }
        }

    /**
     * The parent is ignored here: this returns the title of the first matching node, checking this
     * node before its descendants, or null.
     */
    fun findTitleByValue(value: String): String? =
        if (this.value == value) {
            title
        } else {
            items?.firstNotNullOfOrNull { it.findTitleByValue(value) }
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterChoice> = object : Parcelable.Creator<FilterChoice> {
            override fun createFromParcel(source: Parcel): FilterChoice {
                return FilterChoice(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        val size = source.readInt()
                        ArrayList<FilterChoice>(size).apply {
                            // Each child is read through the same CREATOR, which consumes its
                            // whole subtree before the next sibling is read.
                            repeat(size) { add(CREATOR.createFromParcel(source)) }
                        }
                    },
                    if (source.readInt() == 0) null else FilterChoiceColorConfig.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<FilterChoice?> = arrayOfNulls(size)
        }
    }
}
