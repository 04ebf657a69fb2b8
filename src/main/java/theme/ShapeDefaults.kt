/*
 * Builds a Shapes set whose five sizes default to ShapeScale.instance, and exposes it through a
 * static composition local.
 */
package theme

import G.CornerBasedShape
import R.Shapes
import U.staticCompositionLocalOf

object ShapeDefaults {
    /**
     * Readers that find no provided value get a set built by createShapes with every default
     * argument.
     */
    val LocalShapes = staticCompositionLocalOf { defaultShapes() }

    private fun defaultShapes(): Shapes = createShapes()

    fun createShapes(
        extraSmall: CornerBasedShape = ShapeScale.instance.extraSmall,
        small: CornerBasedShape = ShapeScale.instance.small,
        medium: CornerBasedShape = ShapeScale.instance.medium,
        large: CornerBasedShape = ShapeScale.instance.large,
        extraLarge: CornerBasedShape = ShapeScale.instance.extraLarge
    ): Shapes {
        return Shapes(
            extraSmall = extraSmall,
            small = small,
            medium = medium,
            large = large,
            extraLarge = extraLarge
        )
    }
}
