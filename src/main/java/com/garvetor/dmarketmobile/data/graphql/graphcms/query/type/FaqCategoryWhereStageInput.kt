/*
 * Input object that filters FAQ categories by publishing stage. Fields left at Optional.Absent are
 * omitted from the request, and AND, OR and NOT each nest one further filter.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import com.apollographql.apollo3.api.Optional

data class FaqCategoryWhereStageInput(val AND: Optional<FaqCategoryWhereStageInput> = Optional.Absent, val OR:
        Optional<FaqCategoryWhereStageInput> = Optional.Absent, val NOT: Optional<FaqCategoryWhereStageInput>
        = Optional.Absent, val stage: Optional<Stage?> = Optional.Absent, val compareWithParent:
        Optional<UserWhereStageInput?> = Optional.Absent)
