/*
 * Carries an id, a chart period and per-attribute filter selections, and derives a filter string
 * and the Order values from them on first use. withFilters rebuilds filterMap from a
 * SaleInfoFilter list, and buildFilterString turns the map, together with withDefaultAny, into
 * "key[]=value" entries joined by commas. The parcel code writes the map as counts followed by
 * entries, and the reader restores it into linked collections so that entry order, and with it the
 * filter string, is kept.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class ItemSalesInfoListOptions(
        val id: String,
        val withDefaultAny: Boolean = false,
        val period: ChartPeriod = DEFAULT_PERIOD,
        val filterMap: Map<AttributeKey, Set<SalesInfoFilterValue>> = emptyMap()
) : Parcelable {

    /**
     * Computed once from immutable fields on first access. Each copy made by withFilters gets its
     * own value, which is null when no entry produced text.
     */
    val filterString: String? by lazy { buildFilterString(this) }

    /**
     * Null when filterMap has no Order key; otherwise it holds the valueText of each Order value
     * in set order.
     */
    val filterValues: List<String>? by lazy { collectFilterValues(this) }

    fun withFilters(filtersList: List<SaleInfoFilter>): ItemSalesInfoListOptions {
        // Without withDefaultAny every filter is dropped and filterMap becomes empty.
        if (withDefaultAny) {
            // A key keeps all its values only if one of them isAny; otherwise it maps to an empty
            // set, which buildFilterString renders as key[]=any. If keys repeat, associate keeps
            // the last one.
            val filters = filtersList.associate {
                it.key to (if (it.values.any { value -> value.isAny }) it.values.toSet() else emptySet())
            }
            return copy(filterMap = filters)
        }
        return copy(filterMap = emptyMap())
    }

    fun hasFilterValue(key: AttributeKey, value: SalesInfoFilterValue): Boolean {
        return filterMap[key]?.contains(value) ?: false
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeInt(if (withDefaultAny) 1 else 0)
            period.writeToParcel(dest, flags)
            writeInt(filterMap.size)
            filterMap.forEach {
                // writeParcelable records the key's class, so the reader must pass a class loader;
                // each value set is written as its size followed by its values.
                writeParcelable(it.key, flags)
                writeInt(it.value.size)
                it.value.forEach { v -> v.writeToParcel(dest, flags) }
            }
        }
    }

    companion object {
        private val DEFAULT_PERIOD = ChartPeriod.ONE_YEAR

        // Keys left out of the filter string
        private val DEFAULT_KEYS = arrayOf(AttributeKey.Order)

        @JvmField
        val CREATOR: Parcelable.Creator<ItemSalesInfoListOptions> = ItemSalesInfoListOptionsCreator()

        fun getDefaultPeriod() = DEFAULT_PERIOD

        private fun formatEntry(key: String, value: String): String {
            return "$key[]=$value"
        }

        private fun buildFilterString(options: ItemSalesInfoListOptions): String? {
            val filterString = StringBuilder()
            // Order entries are left out here and are exposed through filterValues instead.
            options.filterMap.filterKeys { key -> !DEFAULT_KEYS.any { it == key } }.forEach { entry ->
                if (options.withDefaultAny && entry.value.isEmpty()) {
                    if (filterString.isNotEmpty()) {
                        filterString.append(",")
                    }
                    val formatFilter = formatEntry(entry.key.key, "any")
                    filterString.append(formatFilter)
                } else {
                    entry.value.forEach {
                        val value = it.value
                        // Empty values are skipped, and a comma goes only before a real entry. For
                        // example, with withDefaultAny, key "a" with {x, y} and key "b" with an
                        // empty set give a[]=x,a[]=y,b[]=any.
                        if (value.isNotEmpty()) {
                            if (filterString.isNotEmpty()) {
                                filterString.append(",")
                            }
                            val formatFilter = formatEntry(entry.key.key, value)
                            filterString.append(formatFilter)
                        }
                    }
                }
            }
            // Returns null rather than an empty string when nothing was added.
            return if (filterString.isNotEmpty()) filterString.toString() else null
        }

        private fun collectFilterValues(options: ItemSalesInfoListOptions): List<String>? {
            return options.filterMap[AttributeKey.Order]?.map { it.valueText }
        }
    }

    class ItemSalesInfoListOptionsCreator : Parcelable.Creator<ItemSalesInfoListOptions> {

        override fun createFromParcel(parcel: Parcel): ItemSalesInfoListOptions {
            with(parcel) {
                val id = readString()!!
                val withDefaultAny = readInt() != 0
                val period = ChartPeriod.CREATOR.createFromParcel(this)
                val filtersSize = readInt()
                // LinkedHashMap and LinkedHashSet keep the written order, so a restored object
                // builds the same filter string.
                val filtersMap = LinkedHashMap<AttributeKey, Set<SalesInfoFilterValue>>(filtersSize).apply {
                    repeat(filtersSize) {
                        val key = readParcelable<AttributeKey>(ItemSalesInfoListOptions::class.java.classLoader)!!
                        val valuesSize = readInt()
                        val values = LinkedHashSet<SalesInfoFilterValue>(valuesSize).apply {
                            repeat(valuesSize) {
                                add(SalesInfoFilterValue.CREATOR.createFromParcel(parcel))
                            }
                        }
                        put(key, values)
                    }
                }
                return ItemSalesInfoListOptions(id, withDefaultAny, period, filtersMap)
            }
        }

        override fun newArray(size: Int): Array<ItemSalesInfoListOptions?> {
            return arrayOfNulls(size)
        }
    }
}
