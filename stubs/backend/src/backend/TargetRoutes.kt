// Stand-in of the marketplace backend for tests and the start command (BackendMain) - not the real service.
// Targets (buy orders): the target search, over the titles of the items the store holds.
package backend

internal fun BackendStandIn.targetRoutes() {
    // The distinct item titles containing the keyword, each with the attributes a target of it is made from.
    on("POST", "/exchange/{version}/targets/search") { c ->
        c.user()
        val keyword = c.str("keyword").orEmpty()
        val found = c.store.items.filter { keyword.isNotBlank() && it.title.contains(keyword, true) }.distinctBy { it.gameId to it.title }
        mapOf("items" to found.map { item ->
            val attributes = mapOf("gameId" to item.gameId, "name" to item.title, "title" to item.title, "categoryPath" to item.categoryPath, "image" to item.image)
            mapOf("Title" to item.title, "Attributes" to attributes + listOfNotNull(item.exterior?.let { "exterior" to it }))
        })
    }
}
