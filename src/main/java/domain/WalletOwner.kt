package domain

/**
 * The owner of a wallet address: [isKnown] is false when the owner could not be loaded, and then
 * only the [address] is known.
 */
data class WalletOwner(
    val isKnown: Boolean,
    val name: String?,
    val avatarUrl: String?,
    val address: String,
)
