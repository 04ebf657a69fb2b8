package app.support

import app.market.model.SupportData

/**
 * The data the support chat is opened with: the user, the device and the app version.
 */
interface SupportDataProvider {
    suspend fun loadSupportData(): SupportData
}
