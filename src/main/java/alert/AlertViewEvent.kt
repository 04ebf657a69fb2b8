/*
 * Event carrying an alert's request id, pressed button id and extra bundle.
 */
package alert

import android.os.Bundle
import app.mvi2.ViewEvent

data class AlertViewEvent(
    val requestId: String,
    val buttonId: String,
    val data: Bundle?
) : ViewEvent
