/*
 * Declares UrlElement, an ItemsAction that carries one URL string.
 */
package items

class UrlElement(val url: String) : ItemsAction()
