/*
 * Exposes one Apollo InterfaceType named Entity through the companion's type property.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import com.apollographql.apollo3.api.InterfaceType

class Entity {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("Entity").build()
    }
}
