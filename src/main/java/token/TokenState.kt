package token

/**
 * What the current token pair allows: NONE (no pair, or it can no longer be refreshed), VALID
 * (the access token can be used) or INVALID (it must be refreshed first).
 */
enum class TokenState {
    NONE,
    VALID,
    INVALID,
}
