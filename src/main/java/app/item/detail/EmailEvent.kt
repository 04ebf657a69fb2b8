/*
 * Item event carrying a single email address string.
 */
package app.item.detail

class EmailEvent(val email: String) : ItemEvent()
