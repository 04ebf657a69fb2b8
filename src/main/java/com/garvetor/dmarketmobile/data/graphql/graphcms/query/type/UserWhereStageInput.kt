package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import p4.I_2

/**
 * AND, OR and NOT take nullable lists of this same type, so conditions nest.
 */
data class UserWhereStageInput(val AND: I_2<List<UserWhereStageInput>?> = I_2.a_2.b, val OR:
        I_2<List<UserWhereStageInput>?> = I_2.a_2.b, val NOT: I_2<List<UserWhereStageInput>?>
        = I_2.a_2.b, val stage: I_2<Stage?> = I_2.a_2.b, val compareWithParent:
        I_2<UserWhereComparatorInput?> = I_2.a_2.b)
