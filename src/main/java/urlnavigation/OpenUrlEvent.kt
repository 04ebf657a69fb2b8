/*
 * An event carrying a string to open, one of the UrlEvent types the link presenter sends.
 */
package urlnavigation

class OpenUrlEvent(val url: String) : UrlEvent {
}
