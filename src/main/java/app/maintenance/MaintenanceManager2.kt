package app.maintenance

import app.market.model.Maintenance
import kotlinx.coroutines.flow.Flow

/**
 * Tells of maintenance: a [Maintenance] while the backend is unavailable or the build is under
 * maintenance, null otherwise.
 */
interface MaintenanceManager2 {
    val events: Flow<Maintenance?>
}
