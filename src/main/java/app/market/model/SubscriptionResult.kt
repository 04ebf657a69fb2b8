package app.market.model

import com.garvetor.dmarketmobile.model.MarketSubscription

sealed class SubscriptionResult {
    companion object

    data class Success(val marketSubscription: MarketSubscription) : SubscriptionResult()
    data class Failure(val errorType: ErrorType) : SubscriptionResult()

    enum class ErrorType(val value: String) {
        UNKNOWN("") ,
        NOT_ENOUGH_BALANCE( "NotEnoughBalance");

        companion object {
            /**
             * Null or any unlisted value, compared case-sensitively, maps to UNKNOWN instead of
             * failing.
             */
            fun fromValue(value: String?): ErrorType {
                return entries.find { it.value == value } ?: UNKNOWN
            }
        }
    }
}
