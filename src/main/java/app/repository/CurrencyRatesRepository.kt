package app.repository

import app.user.UserRepository
import com.garvetor.dmarketmobile.data.rest.GarvetorRestApi

class CurrencyRatesRepository(
    private val environmentVersion: String,
    private val garvetorRestApi: GarvetorRestApi,
    private val userManager: UserRepository,
) {
    // Rates are still requested (with null) when the user value can't be loaded.
    suspend fun fetchCurrencyRates() =
        garvetorRestApi.getCurrencyRates(
            environmentVersion,
            try {
                // Only a failure of loadSettings is absorbed; an error from getCurrencyRates or
                // toModel still reaches the caller.
                userManager.loadSettings()
            } catch (e: Throwable) {
                null
            },
        ).toModel()

}
