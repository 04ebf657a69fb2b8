/*
 * Event to hide a success display after a timeout, three seconds by default.
 */
package app.presentation.state

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class HideSuccessDelayedEvent(
    val timeout: Duration = 3.toDuration(DurationUnit.SECONDS)
) : BaseViewState()
