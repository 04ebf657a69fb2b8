package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import p4.I_2

/**
 * The field defaults to I_2.a_2.b, so the class can be built without arguments.
 */
data class FaqCategoryWhereComparatorInput(
    val outdated_to: I_2<String> = I_2.a_2.b,
)
