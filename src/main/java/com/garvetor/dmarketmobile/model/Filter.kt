/*
 * Describes one filter: its id, title, display settings, a list of parameter groups and two flags.
 * Lookups search the groups in list order and return the first match. findParam and findValue walk
 * each group's choices, while findGroup and findVisibleGroup match a group by slug. writeToParcel
 * and CREATOR share one field order, with the group list prefixed by its size and the flags stored
 * as ints.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcel
import android.os.Parcelable
import app.market.model.FilterChoice
import app.market.model.FilterDisplay
import app.market.model.FilterParams

class Filter constructor(
    val id: String,
    val title: String,
    val display: FilterDisplay,
    val paramsList: List<FilterParams>,
    val isNew: Boolean,
    val isNotTreeFilter: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Walks the groups and then their top-level choices in order, letting each choice's findChoice
     * test value and the optional parentValue. The first non-null hit ends the search, and groups
     * whose items are null are skipped.
     */
    fun findParam(value: String, parentValue: String? = null): FilterChoice? {
        paramsList.forEach {
            it.items?.forEach { choice ->
                val item = choice.findChoice(value, parentValue)
                if (item != null) return item
            }
        }

        return null
    }

    /**
     * Matches only on a group's slug; if several groups share a slug, the first in list order
     * wins, and no match gives null.
     */
    fun findGroup(value: String): FilterParams? = paramsList.find { it.slug == value }

    /**
     * This behaves like findGroup, but a matching group is returned only when
     * isIncludeFromFilterIdEmpty() is true; otherwise the result is null.
     */
    fun findVisibleGroup(value: String): FilterParams? = findGroup(value)?.takeIf { it.isIncludeFromFilterIdEmpty() }

    /**
     * Returns a display title for a value. A top-level choice whose slug equals value yields its
     * own title; otherwise that choice's nested items are asked in turn through findTitleByValue.
     */
    fun findValue(value: String): String? {
        paramsList.forEach {
            it.items?.forEach { choice ->
                val item = when {
                    choice.slug == value -> choice.title
                    else -> choice.items?.firstNotNullOfOrNull { item -> item.findTitleByValue(value) }
                }
                if (item != null) return item
            }
        }

        return null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        display.writeToParcel(dest, flags)
        dest.writeInt(paramsList.size)
        paramsList.forEach { it.writeToParcel(dest, flags) }
        // Booleans are written as 1 or 0; createFromParcel reads any nonzero int back as true.
        dest.writeInt(if (isNew) 1 else 0)
        dest.writeInt(if (isNotTreeFilter) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Filter> {
            override fun createFromParcel(parcel: Parcel): Filter {
                val id = parcel.readString()!!
                val title = parcel.readString()!!
                val display = FilterDisplay.CREATOR.createFromParcel(parcel)
                // The size written before the groups tells how many FilterParams to read; with 0
                // the list stays empty.
                val size = parcel.readInt()
                val paramsList = ArrayList<FilterParams>(size)
                repeat(size) {
                    paramsList.add(FilterParams.CREATOR.createFromParcel(parcel))
                }
                val isNew = parcel.readInt() != 0
                val isNotTreeFilter = parcel.readInt() != 0
                return Filter(id, title, display, paramsList, isNew, isNotTreeFilter)
            }

            override fun newArray(size: Int): Array<Filter?> = arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Filter) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (display != other.display) return false
        if (paramsList != other.paramsList) return false
        if (isNew != other.isNew) return false
        if (isNotTreeFilter != other.isNotTreeFilter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + display.hashCode()
        result = 31 * result + paramsList.hashCode()
        result = 31 * result + isNew.hashCode()
        result = 31 * result + isNotTreeFilter.hashCode()
        return result
    }

    override fun toString(): String {
        return "Filter(id=$id, title=$title, display=$display, paramsList=$paramsList, isNew=$isNew, isNotTreeFilter=$isNotTreeFilter)"
    }
}
