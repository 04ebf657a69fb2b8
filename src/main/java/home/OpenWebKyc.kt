package home

/**
 * Opens the web KYC at the url.
 */
class OpenWebKyc(val url: String) : Home2ViewEvent
