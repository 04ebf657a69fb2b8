/*
 * View event that carries a URL as a plain string.
 */
package items

class UrlAction(
    val url: String,
) : ItemsAction()
