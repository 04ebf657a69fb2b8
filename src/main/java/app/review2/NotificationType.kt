package app.review2

/**
 * The successful user actions after which a review may be requested.
 */
enum class NotificationType {
    BUY_SUCCESS,
    SELL_SUCCESS,
    INSTANT_SELL_SUCCESS,
    EXCHANGE_SUCCESS;

    /**
     * The value sent with the review analytics events: the constant's name.
     */
    val analyticsValue: String
        get() = name
}
