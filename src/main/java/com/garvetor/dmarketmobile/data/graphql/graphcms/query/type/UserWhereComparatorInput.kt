/*
 * Input whose outdated_to field compares a user against another stage filter.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import com.apollographql.apollo3.api.Optional

data class UserWhereComparatorInput(val outdated_to: Optional<UserWhereStageInput?> = Optional.Absent)
