/*
 * Builds the domain Filter from a CDN filter entity. The display is mapped first, because its mode
 * decides how each param's choices are mapped. The params are then converted and reordered, and
 * null isNew and isNotTreeFilter become false.
 */
package com.garvetor.dmarketmobile.data.rest.entity.mapper

import app.market.model.DisplayMode

import com.garvetor.dmarketmobile.cdn.filters.repository.api.model.FilterEntity
import com.garvetor.dmarketmobile.model.Filter

internal fun FilterEntity.toModel(): Filter {
    val display = display.toModel(paramsList)
    val isColorFilter = display.type is DisplayMode.FillMode.Color
    val isStickerComboFilter = display.type is DisplayMode.StickerCombo

    // Params whose name contains "from" are placed first
    val paramsList = paramsList
        .map { it.toModel(isStickerComboFilter, isColorFilter) }
        .sortedBy { !it.value.contains("from", ignoreCase = true) }

    // paramsList here is the sorted list. sortedBy is stable and false sorts first, so
    // floatValueTo, floatValueFrom becomes floatValueFrom, floatValueTo, and params without "from"
    // keep their order.
    return Filter(
        id = id,
        title = title,
        display = display,
        paramsList = paramsList,
        isNew = isNew ?: false,
        isNotTreeFilter = isNotTreeFilter ?: false
    )
}
