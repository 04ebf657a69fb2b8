package app.market.model

import android.os.Parcelable
import app.util.formatForDisplay

abstract class ItemGroup : Parcelable {
    abstract val label: String?
    abstract val slug: String
    abstract val items: List<FilterChoice>?

    val hasNoItems: Boolean get() = items.isNullOrEmpty()

    // Own slug followed by the slugs of all nested choices
    val choiceValues: List<String> get() = listOf(slug) + (items ?: listOf()).flatMap { it.choiceValues }

    // Own slug (only when there are items or it is the item slug) plus all choice values
    val slugSet: Set<String> by lazy {
        // Empty or null items drop the own slug unless it is "itemSlug"; choice values are added
        // either way.
        setOfNotNull(slug.takeIf { items.isNullOrEmpty().not() || isItemSlug(slug) })
            .plus((items ?: listOf()).flatMap { filterChoice -> filterChoice.choiceValues })
    }

    // Own slug mapped to the values of choices without sub-choices, followed by the non-empty maps of the choices
    val slugMap: Map<String, Collection<String>> by lazy {
        // Lazy, so built once from items at first access. Map plus lets later entries win: a
        // choice map reusing this slug replaces the group's own entry.
        emptyMap<String, Collection<String>>()
            .plus(listOfNotNull((items ?: listOf())
                .filter { it.hasNoItems }
                .map { choice -> choice.slug }
                .takeIf { choiceValue -> choiceValue.isNotEmpty() }
                ?.let { nonEmptyList -> slug to nonEmptyList }))
            .plus((items ?: listOf())
                .map { choice -> choice.slugMap }
                .filter { categoryWithFilters -> categoryWithFilters.isEmpty().not() }
                .fold(emptyMap<String, Collection<String>>()) { collected, categoryWithFilters ->
                    collected + categoryWithFilters
                })
    }

    companion object SlugHelper {

        /**
         * e.g. "a-b" becomes "a b" before formatting.
         */
        fun toDisplayName(value: String) = value
            .replace("-", " ")
            .formatForDisplay()

        fun isItemSlug(value: String) = "itemSlug" == value
    }
}
