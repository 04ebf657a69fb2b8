package storefront

/**
 * A link was copied to the clipboard.
 */
object CopySuccess : StorefrontEvent()
