/*
 * Main-screen event for an update error, with a request id, Bundle data and a force-update flag.
 */
package app.events2

import android.os.Bundle

data class ShowUpdateErrorMessageEvent(
    val requestId: String,
    val data: Bundle,
    val isForceUpdate: Boolean,
): MainEvent()
