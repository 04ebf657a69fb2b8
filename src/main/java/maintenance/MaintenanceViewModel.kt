/*
 * Turns a maintenance type and an optional URL into fixed screen state, and emits effects on
 * request.
 */
package maintenance

import app.mvi2.BaseViewModel
import app.resources3.StringIds

internal class MaintenanceViewModel(
    private val type: MaintenanceType,
    private val maintenanceUrl: String?
) : BaseViewModel<MaintenanceViewState, MaintenanceEffect>() {
    init {
        val title = when (type) {
            MaintenanceType.TEMPORARY -> StringIds.maintenance_temporary_title
            MaintenanceType.USE_WEB_VERSION -> StringIds.maintenance_web_version_title
        }

        val message = when (type) {
            MaintenanceType.TEMPORARY -> StringIds.maintenance_temporary_message
            MaintenanceType.USE_WEB_VERSION -> StringIds.maintenance_web_version_message
        }

        // The retry button shows only for USE_WEB_VERSION. For example, TEMPORARY yields the
        // temporary title and message with the button hidden.
        stateHolder().setValue(
            MaintenanceViewState(
                title,
                message,
                type == MaintenanceType.USE_WEB_VERSION
            )
        )
    }

    fun checkTypeAndUrl(type: MaintenanceType, url: String?) : Boolean {
        // Both parts must match, and two null URLs count as equal.
        return this.type == type && url == maintenanceUrl
    }

    fun openMaintenanceUrl() {
        // With no URL this call does nothing, so no open-URL effect is sent.
        maintenanceUrl?.let {
            eventHolder().setValue(MaintenanceOpenUrlEffect(it))
        }
    }

    fun navigateBack() {
        eventHolder().setValue(BackEffect(type))
    }
}
