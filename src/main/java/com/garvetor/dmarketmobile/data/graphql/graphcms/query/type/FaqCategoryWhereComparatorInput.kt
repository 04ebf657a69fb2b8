package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import com.apollographql.apollo3.api.Optional

/**
 * The field defaults to Optional.Absent, so the class can be built without arguments.
 */
data class FaqCategoryWhereComparatorInput(
    val outdated_to: Optional<String> = Optional.Absent,
)
