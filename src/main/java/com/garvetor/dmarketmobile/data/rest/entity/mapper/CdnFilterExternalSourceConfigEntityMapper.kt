/*
 * Converts a CDN external-source config into an ExternalSourceChoice. The collapsed flag comes
 * from the entity, while expandability is supplied by the caller.
 */
package com.garvetor.dmarketmobile.data.rest.entity.mapper

import app.market.model.FilterChoice2 as FilterDisplayConfig

import com.garvetor.dmarketmobile.cdn.filters.repository.api.model.FilterExternalSourceConfigEntity

internal fun FilterExternalSourceConfigEntity.toModel(isExpandable: Boolean): FilterDisplayConfig =
    FilterDisplayConfig.ExternalSourceChoice(
        displayCollapsed,
        isExpandable
    )
