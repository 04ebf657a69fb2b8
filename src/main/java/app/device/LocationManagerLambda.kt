/*
 * Fetches the location service from the app context and ignores its input. The safe cast yields
 * null if the service is not a LocationManager.
 */
package app.device

import android.content.Context
import android.location.LocationManager

internal class LocationManagerLambda(private val appContext: android.content.Context) : (CollectorInput) -> android.location.LocationManager? {
    override fun invoke(input: CollectorInput): LocationManager? {
        return (appContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)
    }
}
