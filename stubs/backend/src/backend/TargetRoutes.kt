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
    // The target constructor of a title: its attributes as controls (each with the values the store's items of that
    // title have, each titled in words: "categoryPath" is "Category path"), keyed by name (and exterior, where the items
    // have one), with each key's title and image.
    on("POST", "/exchange/{version}/target/constructor") { c ->
        c.user()
        val name = c.map()["attributes"].asMap()["name"]?.toString().orEmpty()
        val items = c.store.items.filter { it.title.equals(name, true) }
        if (items.isEmpty()) throw ApiError(404, "NotFound", "no item of that title")
        val hasExterior = items.any { it.exterior != null }
        fun key(item: Store.Item) = listOfNotNull(item.title, item.exterior.takeIf { hasExterior }).joinToString("::")
        fun control(name: String, view: String, values: List<String>) = mapOf("name" to name,
            "title" to name.replace(Regex("([A-Z])"), " $1").lowercase().replaceFirstChar { it.uppercase() }, "explain" to "",
            "type" to "string", "view" to view, "values" to values.distinct().map { mapOf("title" to it, "value" to it) }, "additional" to false)
        mapOf(
            "key_pattern" to if (hasExterior) "name::exterior" else "name",
            "titles" to items.associate { key(it) to it.title },
            "images" to items.associate { key(it) to it.image },
            "controls" to listOfNotNull(
                control("gameId", "", items.map { it.gameId }),
                control("name", "select-single", items.map { it.title }),
                control("categoryPath", "", items.map { it.categoryPath }),
                control("title", "", items.map { it.title }),
                control("image", "", items.map { it.image }),
                if (hasExterior) control("exterior", "exterior-picker", items.mapNotNull { it.exterior }) else null,
            ),
        )
    }
    // The appraisal of titles (amounts in major units): the recommended target price is the lowest offer of the title
    // on sale, the market average the mean of its offers; totalTargets counts the active targets for the title.
    on("POST", "/exchange/{version}/appraise/targets") { c ->
        c.user()
        val titles = c.map()["objects"].asList().map { it.asMap()["title"].toString() }
        mapOf("objects" to titles.map { title ->
            val offers = c.store.offerPrices(title)
            mapOf(
                "title" to title,
                "prices" to listOfNotNull(offers.minOrNull()?.let {
                    mapOf("name" to "targetRecommendedPrice", "fee" to null, "amount" to majorUnits(it), "youWillGet" to null)
                }),
                "stats" to mapOf(
                    "prices" to listOfNotNull(offers.takeIf { it.isNotEmpty() }?.let { mapOf("name" to "GMprice", "amount" to majorUnits(it.sum() / it.size)) }),
                    "totalTargets" to c.store.targets.count { it.active && it.title.equals(title, true) },
                ),
            )
        })
    }
}
