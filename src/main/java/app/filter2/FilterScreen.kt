/*
 * Names which screen the filter dialog shows: the whole list of filters, or the values of one
 * filter. Both variants are hand-written Parcelables so they can be stored in fragment arguments.
 * Each one passes the parcelling of SaleInfoFilter to that type's own writeToParcel and CREATOR,
 * so the order of reads must match the order of writes exactly.
 */
package app.filter2

import android.os.Parcel
import android.os.Parcelable
import app.market.model.SaleInfoFilter

sealed interface FilterScreen : Parcelable {
    class FilterList(val filters: List<SaleInfoFilter>) : FilterScreen {

        override fun describeContents(): Int = 0

        /**
         * Hash and equality follow the list's contents element by element, so two lists holding
         * equal filters in the same order compare equal.
         */
        override fun hashCode(): Int {
            return filters.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FilterList) return false

            if (filters != other.filters) return false

            return true
        }

        override fun toString(): String {
            return "Filters(filters=$filters)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes the count first so createFromParcel knows how many records follow. For
            // example, two filters produce the int 2 and then two filter records. An empty list
            // writes only 0.
            dest.writeInt(filters.size)
            filters.forEach { filter ->
                filter.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<FilterList> {
            override fun createFromParcel(src: Parcel): FilterList {
                // Reads the count, then exactly that many filters. If this ever reads differently
                // from writeToParcel, every field read after it in the parcel is misread.
                val size = src.readInt()
                val list = mutableListOf<SaleInfoFilter>()
                repeat(size) {
                    list.add(SaleInfoFilter.CREATOR.createFromParcel(src))
                }
                return FilterList(list)
            }

            override fun newArray(size: Int): Array<FilterList?> {
                return arrayOfNulls(size)
            }
        }
    }

    class FilterValues(val filter: SaleInfoFilter) : FilterScreen {

        override fun describeContents(): Int = 0

        override fun hashCode(): Int {
            return filter.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FilterValues) return false

            if (filter != other.filter) return false

            return true
        }

        override fun toString(): String {
            return "FilterValues(filter=$filter)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Needs no count prefix because exactly one filter record is written, and
            // createFromParcel reads exactly one.
            filter.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<FilterValues> {
            override fun createFromParcel(src: Parcel): FilterValues {
                return FilterValues(SaleInfoFilter.CREATOR.createFromParcel(src))
            }

            override fun newArray(size: Int): Array<FilterValues?> {
                return arrayOfNulls(size)
            }
        }
    }
}
