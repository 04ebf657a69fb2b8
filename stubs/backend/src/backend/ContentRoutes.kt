// Stand-in of the marketplace backend for tests and the start command (BackendMain) - not the real service.
// The realtime (websocket) token and the CMS GraphQL endpoint: the app's four queries (faqCategory,
// faqArticle, privacyPolicy, termsOfUse) answered from the store with the `data` shape their parsers read.
package backend

import backend.BackendStandIn.Call

private val OPERATION = Regex("""\b(?:query|mutation)\s+(\w+)""")

private fun Store.faqCategories(language: String) = faqCategories.filter { it.language == language.lowercase() }.sortedBy { it.order }
    .map { mapOf("__typename" to "FaqCategory", "title" to it.title, "categoryId" to it.categoryId, "order" to it.order) }

/** [where] is the FaqCategoryWhereInput variable: categoryId, categoryId_in or id (taken as a category id). */
private fun Store.faqArticles(language: String, where: Map<String, Any?>): List<Map<String, Any?>> {
    val ids = (listOfNotNull(where["categoryId"], where["id"]) + where["categoryId_in"].asList()).map { it.toString() }
    return faqArticles.filter { it.language == language.lowercase() && (ids.isEmpty() || it.categoryId in ids) }.sortedBy { it.order }.map {
        mapOf("__typename" to "FaqArticle", "faqCategories" to mapOf("categoryId" to it.categoryId), "title" to it.title, "description" to it.description, "order" to it.order)
    }
}

private fun Store.document(kind: String, typename: String, language: String): List<Map<String, Any?>> =
    listOfNotNull(documents["$kind:${language.uppercase()}"]).map {
        mapOf("__typename" to typename, "titlePage" to it.title, "updatedAt" to it.updatedAt, "descriptionText" to it.text)
    }

/**
 * Unlike a GraphQL server, which answers only the fields and aliases the query selects, this stub
 * ignores the selection set and always returns fixed maps under "current" and "en".
 */
private fun graphQl(c: Call, request: Map<String, Any?>): Map<String, Any?> {
    val query = request["query"]?.toString().orEmpty()
    // A lone anonymous operation finds no name here and gets the unknown-operation error, where
    // GraphQL would run it.
    val name = request["operationName"]?.toString()?.ifBlank { null } ?: OPERATION.find(query)?.groupValues?.get(1)
    val variables = request["variables"].asMap()
    val language = variables["language"]?.toString() ?: "en"
    val data: Map<String, Any?> = when (name) {
        "faqCategory" -> mapOf("current" to c.store.faqCategories(language), "en" to c.store.faqCategories("en"))
        "faqArticle" -> variables["faqCategories"].asMap().let { where ->
            mapOf("current" to c.store.faqArticles(language, where), "en" to c.store.faqArticles("en", where))
        }
        "privacyPolicy" -> mapOf("current" to c.store.document("privacyPolicy", "PrivacyPolicy", language), "en" to c.store.document("privacyPolicy", "PrivacyPolicy", "EN"))
        "termsOfUse" -> mapOf("current" to c.store.document("termsOfUse", "TermsOfUse", language), "en" to c.store.document("termsOfUse", "TermsOfUse", "EN"))
        else -> return mapOf("data" to null, "errors" to listOf(mapOf("message" to "Unknown operation ${name ?: "(none)"}")))
    }
    return mapOf("data" to data)
}

internal fun BackendStandIn.contentRoutes() {
    on("POST", "/galvato-auth/{version}/generate") { c ->
        val user = c.user()
        val token = Store.randomHex(24)
        c.store.realtimeTokens[token] = user.id
        mapOf("expire_at" to Store.now() + 3600, "token" to token)
    }
    on("POST", "/graphql") { c -> graphQl(c, c.map()) }
    on("GET", "/graphql") { c ->
        val variables = c.query("variables")?.let { text -> runCatching { com.squareup.moshi.Moshi.Builder().build().adapter(Any::class.java).fromJson(text) }.getOrNull() }
        graphQl(c, mapOf("query" to c.query("query"), "operationName" to c.query("operationName"), "variables" to variables))
    }
}
