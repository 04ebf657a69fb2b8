/*
 * Builds a ShimmerEffect from a background color, animation spec and alpha, defaulting to
 * ShimmerDefaults.defaultAnimationSpec and 0.6.
 */
package shimmer

import x.ActionQueue

@Suppress("SameParameterValue")
fun Brand.Item.shimmer(
    backgroundColor: Long,
    animationSpec: ActionQueue = ShimmerDefaults.defaultAnimationSpec,
    alpha: Float = 0.6f
): Brand = ShimmerEffect(backgroundColor, animationSpec, alpha)
