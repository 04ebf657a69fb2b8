/*
 * Models an editable buy target for one item: property values keyed by control name, plus
 * currency, price, recommended price and amount. Values come from an existing TargetItem, from an
 * Item, or from a saved snapshot. The constructor's keyPattern fixes the order in which values are
 * joined into the key for its titleMap and imageMap. setProperty refreshes title and image from
 * that key, and isConstructorMatch checks the ordered values against keyParts. saveState and
 * restoreState carry all mutable state through a Parcelable snapshot.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcel
import android.os.Parcelable
import app.market.model.TargetConstructor
import app.market.model.TargetItem
import com.garvetor.dmarketmobile.model.currency.CurrencyType

class Target {

    /**
     * Property values keyed by control name; getProperty reads a missing key as an empty string.
     */
    private val values = mutableMapOf<String, String>()

    /**
     * Property keys in keyPattern order, split on "::"; computed once, on first use.
     */
    private val propertyOrder = lazy {
        targetConstructor.run { keyPattern.split("::") }
    }

    var currency: CurrencyType
        private set
    var price: Long
        private set
    /**
     * Defaults to 1 and is replaced by the item's amount or by saved state.
     */
    var amount: Long = 1

    private var recommendPrice: Long

    val itemId: String
    private val itemName: String

    val targetConstructor: TargetConstructor

    constructor(
        id: String,
        name: String,
        targetConstructor: TargetConstructor,
        targetItem: TargetItem,
        currencyType: CurrencyType,
        price: Long,
        recommendPrice: Long,
    ) {
        this.itemId = id
        this.itemName = name
        this.targetConstructor = targetConstructor
        this.currency = currencyType
        this.recommendPrice = recommendPrice
        this.price = price

        populateFromTarget(targetItem)
    }

    constructor(
        targetConstructor: TargetConstructor,
        item: Item,
        currencyType: CurrencyType,
        price: Long,
        recommendPrice: Long,
    ) {
        this.itemId = item.itemId
        this.itemName = item.extra.name
        this.targetConstructor = targetConstructor

        this.currency = currencyType
        this.recommendPrice = recommendPrice
        this.price = price

        populateValues(item)
    }

    /**
     * Rebuilds a target wholly from a saveState snapshot; any other Parcelable type throws
     * IllegalArgumentException. Unlike restoreState, no item id is compared.
     */
    constructor(state: Parcelable) {
        if (state !is TargetState) throw IllegalArgumentException("Passed state is not Target state!")

        itemId = state.id
        itemName = state.name
        targetConstructor = state.targetConstructor

        values.clear()
        values.putAll(state.valueMap)

        amount = state.amount
        currency = state.currencyType
        recommendPrice = state.recommendPriceAmount
        price = state.priceAmount
    }

    private fun populateFromTarget(targetItem: TargetItem) {
        // First pass fills each recognised control except image and title. It takes the target's
        // own value, else the control's first listed value, else an empty string; unknown control
        // names are skipped.
        targetConstructor.controlList.forEach { control ->
            val actionId = TargetProperty.fromKey(control.name)
                .takeIf { it != TargetProperty.IMAGE && it != TargetProperty.TITLE }

            if (actionId != null) {
                values[control.name] = targetItem.propertyMap[actionId.key] ?:
                    control.valueList.firstOrNull()?.value ?: ""
            }
        }

        // Image and title are looked up only after the first pass, because their key joins the
        // other values. For order [name, exterior] with values AK and FN the key is "AK::FN"; a
        // missing map entry gives an empty string.
        val joinedValues = joinedValues()

        targetConstructor.controlList.forEach { control ->
            when (TargetProperty.fromKey(control.name)) {
                TargetProperty.IMAGE -> values[control.name] = targetConstructor.imageMap[joinedValues] ?: ""
                TargetProperty.TITLE -> values[control.name] = targetConstructor.titleMap[joinedValues] ?: ""
                else -> {}
            }
        }
    }

    private fun populateValues(item: Item) {
        // Every recognised control, image and title included, takes its value straight from the
        // item.
        targetConstructor.controlList.forEach { control ->
            val actionId = TargetProperty.fromKey(control.name)

            if (actionId != null) {
                values[control.name] = actionId.extract(item)
            }
        }

        // A zero price counts as unset, so the item's price in the current currency is used when
        // present; otherwise it stays zero.
        if (price == 0L) {
            val recommendPrice = item.price?.get(currency)

            if (recommendPrice != null) {
                price = recommendPrice
            }
        }

        amount = item.amount
    }

    /**
     * The price follows the new recommendation only while it is still zero, so a price already
     * chosen is kept.
     */
    fun updateRecommendPrice(currencyType: CurrencyType, price: Long) {
        this.currency = currencyType
        recommendPrice = price

        if (this.price == 0L) this.price = price
    }

    fun getProperty(property: TargetProperty) = getProperty(property.key)

    fun hasProperty(propertyName: String) = getPropertyOrder().contains(propertyName)

    /**
     * Checks whether the values up to and including the property's position in keyPattern are a
     * prefix of some keyParts entry; properties outside the pattern never match.
     */
    fun isConstructorMatch(property: TargetProperty): Boolean {
        val targetIndex = getPropertyOrder().indexOf(property.key)

        if (targetIndex == -1) return false

        // The name property always matches
        if (property == TargetProperty.NAME) return true

        // Example: with order [name, exterior, phase] and values [AK, FN, P1], checking exterior
        // gives index 1 and searchKey [AK, FN], which matches if any keyParts list starts with AK,
        // FN.
        val searchKey = orderedValues().subList(0, targetIndex + 1)
        val constructor = targetConstructor.run { keyParts.values.asSequence().map { prefixOf(targetIndex, it) } }

        return constructor.any { it == searchKey }
    }

    fun updatePrice(currencyType: CurrencyType, price: Long) {
        this.currency = currencyType
        this.price = price
    }

    /**
     * Returns false when the same value is already stored and true after a write; null is stored
     * as an empty string.
     */
    fun setProperty(propertyName: String, propertyValue: String?): Boolean {
        if (values.containsKey(propertyName) && values[propertyName] == propertyValue) return false

        values[propertyName] = propertyValue ?: ""

        // Only key properties change title and image. The title falls back to the item name when
        // the new combination has no entry, while the image keeps its previous value.
        if (getPropertyOrder().contains(propertyName)) {
            val joinedValues = joinedValues()

            values[TargetProperty.TITLE.key] = targetConstructor.titleMap[joinedValues] ?: itemName
            targetConstructor.imageMap[joinedValues]?.also { imageUrl -> values[TargetProperty.IMAGE.key] = imageUrl }
        }

        return true
    }

    /**
     * Zero or negative amounts yield null, so callers show nothing instead of a formatted zero.
     */
    fun formatRecommendPrice(): String? =
        if (recommendPrice > 0L) currency.formatValueWithSign(recommendPrice) else null

    fun formatPrice(): String? =
        if (price > 0L) currency.formatValueWithSign(price) else null

    /**
     * Values that parse as Long become numbers and the rest stay strings: "5" becomes 5L, while
     * "FN" and an empty string stay text.
     */
    fun parsedValues(): Map<String, Any> =
        values.mapValues { (_, v) ->
            runCatching { v.toLong() }.getOrDefault(v)
        }

    /**
     * The snapshot holds a copy of values, so later edits do not alter a state already saved.
     */
    fun saveState(): Parcelable = TargetState(
        itemId, itemName,
        targetConstructor, values.toMap(),
        currency, recommendPrice, price, amount,
    )

    fun restoreState(state: Parcelable) {
        // Snapshots of another type or for another item id are ignored; name and constructor are
        // never replaced.
        if (state !is TargetState || itemId != state.id) return

        values.clear()
        values.putAll(state.valueMap)

        amount = state.amount
        currency = state.currencyType
        recommendPrice = state.recommendPriceAmount
        price = state.priceAmount
    }

    /**
     * Compares the same fields that hashCode combines, so equal targets hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Target

        if (values != other.values) return false
        if (currency != other.currency) return false
        if (recommendPrice != other.recommendPrice) return false
        if (price != other.price) return false
        if (itemId != other.itemId) return false
        if (itemName != other.itemName) return false
        if (targetConstructor != other.targetConstructor) return false
        return amount == other.amount
    }

    override fun hashCode(): Int {
        var result = values.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + recommendPrice.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + itemName.hashCode()
        result = 31 * result + targetConstructor.hashCode()
        result = 31 * result + amount.hashCode()
        return result
    }

    /**
     * Joins values in keyPattern order with "::", empty for missing ones, forming the titleMap and
     * imageMap key.
     */
    private fun joinedValues() = getPropertyOrder().map(::getProperty).joinToString("::")

    private fun orderedValues() = getPropertyOrder().map(::getProperty).toList()

    private fun getProperty(propertyName: String) = values[propertyName] ?: ""

    private fun getPropertyOrder() = propertyOrder.value

    companion object {
        /**
         * Cuts a keyParts list to the length of the search key in isConstructorMatch.
         */
        private fun prefixOf(targetIndex: Int, list: List<String>) = list.subList(0, targetIndex + 1)
    }

    private data class TargetState(
        val id: String,
        val name: String,
        val targetConstructor: TargetConstructor,
        val valueMap: Map<String, String>,
        val currencyType: CurrencyType,
        val recommendPriceAmount: Long,
        val priceAmount: Long,
        val amount: Long,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun toString() =
            "State(id=$id, name=$name, targetConstructor=$targetConstructor, valueMap=$valueMap, " +
                "currencyType=$currencyType, recommendPriceAmount=$recommendPriceAmount, " +
                "priceAmount=$priceAmount, amount=$amount)"

        /**
         * Field order here must match the read order in createFromParcel; the map is written as
         * its size, then alternating keys and values.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(id)
            writeString(name)
            targetConstructor.writeToParcel(dest, flags)
            writeInt(valueMap.size)
            valueMap.forEach { (key, value) ->
                writeString(key)
                writeString(value)
            }
            currencyType.writeToParcel(dest, flags)
            writeLong(recommendPriceAmount)
            writeLong(priceAmount)
            writeLong(amount)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<TargetState> = TargetStateCreator()
        }

        class TargetStateCreator : Parcelable.Creator<TargetState> {
            override fun createFromParcel(source: Parcel) = with(source) {
                // Reads fields back in write order; the non-null assertions rely on writeToParcel
                // having written non-null strings.
                TargetState(
                    id = readString()!!,
                    name = readString()!!,
                    targetConstructor = TargetConstructor.CREATOR.createFromParcel(source),
                    valueMap = List(readInt()) { readString()!! to readString()!! }.toMap(),
                    currencyType = CurrencyType.CREATOR.createFromParcel(source),
                    recommendPriceAmount = readLong(),
                    priceAmount = readLong(),
                    amount = readLong(),
                );
            }

            override fun newArray(size: Int): Array<TargetState?> = arrayOfNulls(size)
        }

    }
}
