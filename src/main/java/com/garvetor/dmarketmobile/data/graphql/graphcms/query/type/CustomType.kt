/*
 * Maps two GraphQL custom scalars to the Kotlin class names used for them: DateTime to kotlin.Any
 * and ID to kotlin.String.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import q2.GraphQLType

enum class CustomType : GraphQLType {
    DATETIME {
        override fun className(): String = "kotlin.Any"

        override fun typeName(): String = "DateTime"
    },
    ID {
        override fun className(): String = "kotlin.String"

        override fun typeName(): String = "ID"
    };

    abstract override fun className(): String

    abstract override fun typeName(): String
}
