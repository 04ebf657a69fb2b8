/*
 * Recursive user filter by stage, where AND, OR and NOT take lists of nested filters. Fields left
 * at Optional.Absent are left out of the request.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import com.apollographql.apollo3.api.Optional

data class UserWhereStageInput(val AND: Optional<List<UserWhereStageInput>?> = Optional.Absent, val OR:
        Optional<List<UserWhereStageInput>?> = Optional.Absent, val NOT: Optional<List<UserWhereStageInput>?>
        = Optional.Absent, val stage: Optional<Stage?> = Optional.Absent, val compareWithParent:
        Optional<UserWhereComparatorInput?> = Optional.Absent)
