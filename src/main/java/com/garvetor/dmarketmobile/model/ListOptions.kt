/*
 * Holds a listing's sort order, price range and filter selections, and turns the filters into
 * request values. Tree filters become one comma-joined string of key[]=value pairs, and query
 * filters become a map of comma-joined values. Both rename keys through filterKeyMap, which
 * buildKeyMap builds from Filter params. writeToParcel writes the fields in a fixed order that
 * ListOptionsCreator must read back identically.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import app.market.model.Sorting

data class ListOptions(
    val orderBy: String = "personal",
    val orderDir: String = "desc",
    val priceFrom: Long = 0,
    val priceTo: Long = 0,
    private val filterKeyMap: Map<String, String> = mapOf(),
    val treeFilterMap: Map<String, List<String>> = mapOf(),
    val queryFilterMap: Map<String, List<String>> = mapOf(),
) : Parcelable {
    /**
     * The lazy properties are declared in the class body, so equals and copy ignore them. Each new
     * instance from copy or TreeMapUpdate computes them again.
     */
    val treeFilterString: String? by lazy { buildTreeFilterString(this) }
    val queryParams: Map<String, String> by lazy { buildQueryParams(this) }

    val isDefault: Boolean
        get() = isPersonalDescending && hasNoFilters

    /**
     * A key whose list is empty counts as unfiltered, and filterKeyMap plays no part in this
     * check.
     */
    val hasNoFilters: Boolean
        get() = priceFrom == 0L && priceTo == 0L && treeFilterMap.values.all { it.isEmpty() } && queryFilterMap.values.all { it.isEmpty() }

    val isPersonalDescending: Boolean
        get() = orderBy == "personal" && orderDir == "desc"

    fun matchesSorting(sorting: Sorting): Boolean =
        sorting.orderBy == orderBy && sorting.orderDir == orderDir

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(orderBy)
        dest.writeString(orderDir)
        dest.writeLong(priceFrom)
        dest.writeLong(priceTo)

        // Each map is written as its size followed by its entries, and the reader uses that size
        // as its loop count.
        dest.writeInt(filterKeyMap.size)
        for ((key, value) in filterKeyMap) {
            dest.writeString(key)
            dest.writeString(value)
        }

        dest.writeInt(treeFilterMap.size)
        for ((key, value) in treeFilterMap) {
            dest.writeString(key)
            dest.writeStringList(value)
        }

        dest.writeInt(queryFilterMap.size)
        for ((key, value) in queryFilterMap) {
            dest.writeString(key)
            dest.writeStringList(value)
        }
    }

    data class TreeMapUpdate(private val updatedValues: Map<String, List<String>>) {
        fun applyTo(listOptions: ListOptions): ListOptions {
            val newMap = listOptions.treeFilterMap.toMutableMap()
            // putAll replaces the whole list for a matching key instead of merging values. An
            // empty list keeps the key but clears its selection.
            newMap.putAll(updatedValues)
            return listOptions.copy(treeFilterMap = newMap)
        }
    }

    companion object {
        /**
         * With treeFilterMap {category: [a, b], exterior: [fn]} and filterKeyMap {category: cat},
         * the result is "cat[]=a,cat[]=b,exterior[]=fn", in map iteration order. It returns null
         * when no key has any value.
         */
        private fun buildTreeFilterString(listOptions: ListOptions): String? {
            val sb = StringBuilder()
            for ((filterKey, filterValues) in listOptions.treeFilterMap) {
                for (filterValue in filterValues) {
                    if (sb.isNotEmpty()) {
                        sb.append(",")
                    }
                    sb.append(
                        joinKeyValue(listOptions.filterKeyMap[filterKey] ?: filterKey, filterValue),
                    )
                }
            }
            return if (sb.isEmpty()) null else sb.toString()
        }

        /**
         * With queryFilterMap {tag: [x, y]}, the result is {tag: "x,y"}. An empty list gives an
         * empty string. If two keys rename to the same key, the later entry overwrites the earlier
         * one.
         */
        private fun buildQueryParams(listOptions: ListOptions): Map<String, String> {
            val queryParamsMap = mutableMapOf<String, String>()
            for ((filterKey, filterValues) in listOptions.queryFilterMap) {
                val key = listOptions.filterKeyMap[filterKey] ?: filterKey
                val value = filterValues.joinToString(",")
                queryParamsMap[key] = value
            }
            return queryParamsMap
        }

        private fun joinKeyValue(
            k: String,
            v: String,
        ): String = "$k[]=$v"

        /**
         * Each param with a non-null parentValue maps that value to its slug. A repeated
         * parentValue keeps the last slug seen.
         */
        fun buildKeyMap(filterList: List<Filter>): Map<String, String> {
            val map = mutableMapOf<String, String>()
            filterList.forEach { filter ->
                filter.paramsList.forEach { params -> params.parentValue?.let { map[it] = params.slug } }
            }
            return map
        }

        @JvmField
        val CREATOR: Creator<ListOptions> = ListOptionsCreator()
    }

    class ListOptionsCreator : Creator<ListOptions> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ListOptions {
            // Reads must follow writeToParcel's order exactly, and `!!` throws if a sort string is
            // null.
            val orderBy = parcel.readString()!!
            val orderDir = parcel.readString()!!
            val priceFrom = parcel.readLong()
            val priceTo = parcel.readLong()

            // Map entries are stored as read, without rejecting nulls
            val filterKeyMapSize = parcel.readInt()
            val filterKeyMap = LinkedHashMap<String?, String?>(filterKeyMapSize)
            repeat(filterKeyMapSize) { _ ->
                filterKeyMap[parcel.readString()] = parcel.readString()
            }

            val treeFilterMapSize = parcel.readInt()
            val treeFilterMap = LinkedHashMap<String?, List<String?>?>(treeFilterMapSize)
            repeat(treeFilterMapSize) { _ ->
                treeFilterMap[parcel.readString()] = parcel.createStringArrayList()
            }

            val queryFilterMapSize = parcel.readInt()
            val queryFilterMap = LinkedHashMap<String?, List<String?>?>(queryFilterMapSize)
            repeat(queryFilterMapSize) { _ ->
                queryFilterMap[parcel.readString()] = parcel.createStringArrayList()
            }

            // The unchecked casts do not check elements, so any nulls read above reach the maps
            // unchanged.
            return ListOptions(
                orderBy = orderBy,
                orderDir = orderDir,
                priceFrom = priceFrom,
                priceTo = priceTo,
                filterKeyMap = filterKeyMap as Map<String, String>,
                treeFilterMap = treeFilterMap as Map<String, List<String>>,
                queryFilterMap = queryFilterMap as Map<String, List<String>>,
            )
        }

        override fun newArray(size: Int): Array<out ListOptions?> = Array(size) { null }
    }
}
