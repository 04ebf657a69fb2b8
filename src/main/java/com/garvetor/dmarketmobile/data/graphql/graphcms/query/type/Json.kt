package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import p4.t_2

class Json {
  companion object {
    /**
     * Maps the scalar name Json to kotlin.Any, so no narrower Kotlin type applies.
     */
    val type: t_2 = t_2("Json", "kotlin.Any")
  }
}
