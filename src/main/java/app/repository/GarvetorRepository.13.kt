package app.repository

import app.account.AccountDataRepository
import app.experiment.ExperimentDataRepository
import app.json.SerializationProvider
import app.logging.TelemetryController
import app.market.model.Item
import app.market.model.TargetListActionResult
import app.preferences.PreferencesDataRepository
import app.target.TargetDataRepository
import app.transaction.TxDataRepository
import com.garvetor.dmarketmobile.data.rest.GarvetorRestApi
import com.garvetor.dmarketmobile.data.rest.entity.SelectedCartItemsEntity
import com.garvetor.dmarketmobile.data.rest.entity.TargetListActionBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.TargetListActionResultEntity

/**
 * Every REST call here passes authHeader as its first argument.
 */
class GarvetorRepository(
    /**
     * Login.
     */
    private val login: String,

    /**
     * Value passed first to the REST API calls.
     */
    private val authHeader: String,

    /**
     * Serialization provider component.
     */
    private val serializationProvider: SerializationProvider,

    /**
     * REST API client interface.
     */
    private val garvetorRestApi: GarvetorRestApi,

    /**
     * Account data repository component.
     */
    private val accountData: AccountDataRepository,

    /**
     * Target data repository component.
     */
    private val targetData: TargetDataRepository,

    /**
     * Transaction data repository component.
     */
    private val txData: TxDataRepository,

    /**
     * Experiment data repository component.
     */
    private val experimentData: ExperimentDataRepository,

    /**
     * Preferences data repository component.
     */
    private val preferencesData: PreferencesDataRepository,
) : MarketService,
    MarketListingApi,
    PreferencesApi {

    override suspend fun getCartItems(
        listingScope: MarketListingApi.ListingScope,
        selectedCartItemsJson: String
    ): List<Item> {

        val marketListingScope: String = listingScope.value
        // Settings are read again on every call and sent with the request.
        val userSettings: String = accountData.getSettings()

        /** REST API call. */
        val selectedCartItemsEntity: SelectedCartItemsEntity = garvetorRestApi.getSelectedCartItems(
            authHeader,
            marketListingScope,
            userSettings,
            selectedCartItemsJson
        )

        // Keeps the response order, and an empty response gives an empty list.
        return selectedCartItemsEntity.items.map { itemEntity -> itemEntity.toItem() }
    }

    /**
     * Sends the given target ids to activateTargets and returns the mapped result.
     */
    override suspend fun getStickerItems(targetIdList: List<String>): TargetListActionResult {

        // Logs the whole id list at debug level, however long it is.
        TelemetryController.get().debug("targetIdList = %s", targetIdList)

        val userSettings: String = accountData.getSettings()
        val targetListActionBodyEntity = TargetListActionBodyEntity(targetIdList)

        /** REST API call. */
        val targetListActionResultEntity: TargetListActionResultEntity = garvetorRestApi.activateTargets(
            authHeader,
            userSettings,
            targetListActionBodyEntity
        )

        // Mapping happens before the account update, so a mapping failure also skips that update.
        val targetListActionResult = targetListActionResultEntity.toTargetListActionResult()

        // This runs only after the REST call and the mapping above both return, so a thrown error
        // leaves the account untouched.
        accountData.customerAccountUpdated()

        return targetListActionResult
    }

    companion object {
        private val categories: List<String>
            get() = transactionPaths.value
    }
}
