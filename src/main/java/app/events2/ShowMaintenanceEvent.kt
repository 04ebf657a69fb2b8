/*
 * Main-screen event for a maintenance screen of a given type, with an optional URL.
 */
package app.events2

import maintenance.MaintenanceType

data class ShowMaintenanceEvent(
    val maintenanceScreenType: MaintenanceType,
    val maintenanceUrl: String?,
): MainEvent()
