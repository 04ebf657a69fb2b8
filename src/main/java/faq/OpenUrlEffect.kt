/*
 * Asks the view to open the given link.
 */
package faq

class OpenUrlEffect(val url: String) : FaqEffect()
