/*
 * Converts a CDN placed-filters entity into the PlacedFilters model, keeping only the filters
 * whose Android version rule accepts the running app version.
 */
package com.garvetor.dmarketmobile.data.rest.entity.mapper

import app.market.model.PlacedFilters
import app.market.model.TradePlace
import com.garvetor.dmarketmobile.cdn.filters.repository.api.model.FilterVersionControlEntity
import com.garvetor.dmarketmobile.cdn.filters.repository.api.model.PlacedFiltersEntity

fun PlacedFiltersEntity.toModel(place: String, appVersionName: String): PlacedFilters {
    // The entity's own place takes precedence, and the place argument is used only when it is
    // null.
    return PlacedFilters(
        filters = buildList {
            // Rejected filters are added as null, and filterNotNull then drops them, so the
            // original order is preserved.
            filters.map { entity ->
                // A filter without an Android version rule is always shown
                add(
                    entity.takeIf { filter ->
                        filter.display.versionControl
                            ?.find { it.platform == FilterVersionControlEntity.Platform.ANDROID }
                            ?.validateVersion(appVersionName)
                            ?: true
                    }?.toModel()
                )
            }
        }.filterNotNull(),
        place = TradePlace.fromPlace(this@toModel.place ?: place)
    )
}
