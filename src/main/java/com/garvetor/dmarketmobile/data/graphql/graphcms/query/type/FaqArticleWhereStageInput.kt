/*
 * Apollo input type for filtering FAQ articles by stage; each field defaults to Optional.Absent,
 * so fields left unset are omitted, and AND, OR and NOT each hold nested lists of this same filter
 * type.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import com.apollographql.apollo3.api.Optional

data class FaqArticleWhereStageInput(
    val AND: Optional<List<FaqArticleWhereStageInput?>?> = Optional.Absent,
    val OR: Optional<List<FaqArticleWhereStageInput?>?> = Optional.Absent,
    val NOT: Optional<List<FaqArticleWhereStageInput?>?> = Optional.Absent,
    val stage: Optional<String?> = Optional.Absent,
    val compareWithParent: Optional<Boolean?> = Optional.Absent,
)
