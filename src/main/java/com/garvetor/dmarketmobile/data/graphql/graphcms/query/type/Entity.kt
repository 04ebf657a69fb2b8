package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import p4.B_2

/**
 * The companion value is built once, from the name "Entity", and shared by all users.
 */
class Entity {
    companion object {
        val type: B_2 = B_2.a_2("Entity").a()
    }
}
