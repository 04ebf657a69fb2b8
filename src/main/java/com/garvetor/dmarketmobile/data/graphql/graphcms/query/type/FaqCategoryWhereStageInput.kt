package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import p4.I_2

/**
 * AND, OR and NOT each hold one nested input, not a list as in UserWhereStageInput.
 */
data class FaqCategoryWhereStageInput(val AND: I_2<FaqCategoryWhereStageInput> = I_2.a_2.b, val OR:
        I_2<FaqCategoryWhereStageInput> = I_2.a_2.b, val NOT: I_2<FaqCategoryWhereStageInput>
        = I_2.a_2.b, val stage: I_2<Stage?> = I_2.a_2.b, val compareWithParent:
        I_2<UserWhereStageInput?> = I_2.a_2.b)
