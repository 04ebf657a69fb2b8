/*
 * Parses a provider name case-insensitively into USER or STEAM; anything unmatched becomes USER.
 */
package app.market.model

enum class AccountProvider {
    USER,
    STEAM;

    companion object {
        fun fromValue(value: String): AccountProvider {
            return values().firstOrNull { it.name.equals(value, ignoreCase = true) }
                ?: USER
        }
    }
}
