package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import p4.I_2

/**
 * AND, OR and NOT nest this same type, so conditions can be combined recursively.
 */
data class FaqArticleWhereStageInput(
    val AND: I_2<List<FaqArticleWhereStageInput?>?> = I_2.a_2.b,
    val OR: I_2<List<FaqArticleWhereStageInput?>?> = I_2.a_2.b,
    val NOT: I_2<List<FaqArticleWhereStageInput?>?> = I_2.a_2.b,
    val stage: I_2<String?> = I_2.a_2.b,
    val compareWithParent: I_2<Boolean?> = I_2.a_2.b,
)
