package messaging.core

open class UrlValidator {
  open fun isValidUrl(url: String, urlSource: AsyncHandler): Boolean {
    // All URLs are considered valid.
    return true
  }
}
