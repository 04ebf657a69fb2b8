package storefront

/**
 * Closes the sheet.
 */
object Close : StorefrontEvent()
