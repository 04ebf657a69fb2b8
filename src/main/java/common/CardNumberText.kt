package common

/**
 * The short text a method shows in place of its missing icon: the first letters of the words of
 * this title (or the first letters of a one-word title), at most [length] of them, upper-cased
 * unless [keepCase].
 */
fun String.formatCardNumber(keepCase: Boolean, length: Int): String {
    val words = split(' ', '-', '/', '.').filter { it.isNotBlank() }
    val text = if (words.size > 1) words.map { it.first() }.joinToString("") else trim()
    val short = text.filter { it.isLetterOrDigit() }.take(length)
    return if (keepCase) short else short.uppercase()
}
