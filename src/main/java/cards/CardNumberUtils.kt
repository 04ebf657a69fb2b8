package cards

/**
 * Card numbers as typed: the separators (spaces and dashes) that the input field puts between
 * digit groups.
 */
object CardNumberUtils {
    val pattern: Regex = Regex("[\\s-]")
}
