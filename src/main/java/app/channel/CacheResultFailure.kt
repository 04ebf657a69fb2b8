package app.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * A view bound to a lifecycle, which tells whether that lifecycle is resumed.
 */
interface CacheResultFailure : LifecycleOwner {

    val isResumed: Boolean
        get() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
}
