/*
 * Item event carrying a URL as a plain string the class does not check.
 */
package app.item.detail

class UrlEvent(val url: String) : ItemEvent()
