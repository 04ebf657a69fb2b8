/*
 * Holds lazily built, infinitely repeating tween specs for the shimmer: a restarting one exposed
 * as the default and a private one that reverses.
 */
package shimmer

import x.ActionQueue
import x.RepeatMode
import x.infiniteRepeatable
import x.tween

@Suppress("RemoveExplicitTypeArguments")
object ShimmerDefaults {

    val defaultAnimationSpec : ActionQueue by lazy {
        infiniteRepeatable(tween(1700, 200), RepeatMode.Restart)
    }

    private val reverseAnimationSpec : ActionQueue by lazy {
        infiniteRepeatable(tween(600, 200), RepeatMode.Reverse)
    }
}
