package util

/** True when the value is null. */
val Any?.isNull: Boolean
    get() = this == null

/** The empty text. */
fun String.Companion.emptyText(): String = ""

/** The text as a whole number, or null when it is not one. */
fun String.parseInt(): Int? = trim().toIntOrNull()

/** The text as a whole number, or null when it is not one. */
fun String.parseLong(): Long? = trim().toLongOrNull()

/** The text of the whole number it holds; a text that holds none stays as it is. */
fun String.intText(): String = parseInt()?.toString() ?: this

/** The text of the whole number it holds; a text that holds none stays as it is. */
fun String.longText(): String = parseLong()?.toString() ?: this
