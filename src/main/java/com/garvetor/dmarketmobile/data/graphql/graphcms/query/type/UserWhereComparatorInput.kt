package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import p4.I_2

/**
 * outdated_to refers back to UserWhereStageInput, which nests this type in turn.
 */
data class UserWhereComparatorInput(val outdated_to: I_2<UserWhereStageInput?> = I_2.a_2.b)
