package app.market.model

/**
 * One entry may list several codes. Matching is exact and case-sensitive.
 */
enum class SteamErrorCode(private val errorCodes: Array<String>) {
    UNKNOWN(arrayOf()),
    ACCOUNT_IS_BANNED(arrayOf("banned")),
    ACCOUNT_ALREADY_ATTACHED(arrayOf("accountAlreadyAttached", "steamAccountAlreadyAttached"));

    companion object {
        // Falls back to UNKNOWN when no entry lists the given code
        fun fromErrorCode(errorCode: String): SteamErrorCode {
            // runCatching turns the NoSuchElementException from first into the default.
            return values().runCatching {
                first { it.errorCodes.contains(errorCode) }
            }.getOrDefault(SteamErrorCode.UNKNOWN)
        }
    }
}
