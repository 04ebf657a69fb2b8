package app.checkout

/**
 * Turns the card's details into a token of the card processor; the card number never reaches the
 * app's own backend.
 */
interface TokenizationService {
    suspend fun tokenize(
        name: String,
        number: String,
        month: Int,
        year: Int,
        cvv: String
    ): String
}
