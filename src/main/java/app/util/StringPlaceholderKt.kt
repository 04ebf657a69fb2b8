package app.util

/**
 * The text shown where a value is not known yet.
 */
fun String.Companion.defaultPlaceholder(): String = "—"
