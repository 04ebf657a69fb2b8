/*
 * Models a transfer outcome as either Idle or a Failure carrying an error type and an optional
 * throwable.
 */
package app.market.model

sealed class TransferResult {
    enum class ErrorType(private val code: String) {
        NO_STEAM_COOKIES("no_steam_cookies"),
        UNKNOWN(""),
        ;

        companion object
    }

    data class Failure(
        val errorType: ErrorType,
        val throwable: Throwable? = null,
    ) : TransferResult()

    object Idle : TransferResult()
}
