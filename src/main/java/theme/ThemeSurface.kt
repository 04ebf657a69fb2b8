/*
 * Picks the colors, shapes and typography for a subtree and passes them with the content to
 * MaterialTheme. Any argument flagged in defaultsChanged is replaced by its ThemeDefaults value.
 * The body is skipped when every argument is reported unchanged, and the function registers itself
 * to rerun with the same arguments.
 */
package theme

import R.ColorScheme
import R.MaterialTheme
import R.Shapes
import R.Typography
import U.updateChangedFlags
import androidx.compose.runtime.Composer

object ThemeSurface {
    fun surface(
        colors: ColorScheme?,
        shapes: Shapes?,
        typography: Typography?,
        content: (Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
        defaultsChanged: Int
    ) {
        // inserted by Composer: start restart group (-1771421205)
        var colors = colors
        var shapes = shapes
        var typography = typography
        var dirty = changed
        val composer = composer.startRestartGroup(-1771421205)
        // Each argument has a three-bit slot in changed and dirty (14, 112, 896, 7168). A zero
        // slot means the caller sent no change information, so the value is compared here. For
        // colors this gives 4 if it changed and 2 if not.
        if ((changed and 14) == 0) {
            dirty = dirty or if ((defaultsChanged and 0b0001) == 0) {
                if (composer.changed(colors)) 4 else 2
            } else {
                2
            }
        }
        if ((changed and 112) == 0) {
            dirty = dirty or if ((defaultsChanged and 0b0010) == 0) {
                if (composer.changed(shapes)) 32 else 16
            } else {
                16
            }
        }
        if ((changed and 896) == 0) {
            dirty = dirty or if ((defaultsChanged and 0b0100) == 0) {
                if (composer.changed(typography)) 256 else 128
            } else {
                128
            }
        }
        // Content gets both bits (3072) when its default flag is set. Otherwise it is compared by
        // instance.
        if ((defaultsChanged and 0b1000) != 0) {
            dirty = dirty or 3072
        } else if ((changed and 7168) == 0) {
            dirty = dirty or if (composer.changedInstance(content)) 2048 else 1024
        }
        // 1170 is 2 + 16 + 128 + 1024, the unchanged value of all four slots. The body runs unless
        // all four are unchanged and the composer is skipping.
        if ((dirty and 5851) != 1170 || !composer.skipping) {
            // inserted by Composer: start defaults group
            composer.startDefaults()
            // Defaults are computed on a first call, or when the composer marks them invalid. Each
            // defaulted argument then has its slot cleared.
            if ((changed and 1) == 0 || composer.defaultsInvalid) {
                if (((defaultsChanged and 0b0001) != 0)) {
                    colors = ThemeDefaults.instance.colors(composer, 6)
                    dirty = dirty and 14.inv()
                }
                if (((defaultsChanged and 0b0010) != 0)) {
                    shapes = ThemeDefaults.instance.shapes(composer, 6)
                    dirty = dirty and 112.inv()
                }
                if (((defaultsChanged and 0b0100) != 0)) {
                    typography = ThemeDefaults.instance.typography(composer, 6)
                    dirty = dirty and 896.inv()
                }
            } else {
                // On a restart the earlier defaults group is kept and the captured values are
                // reused, so only the slot bits are cleared.
                composer.skipToGroupEnd()
                if (((defaultsChanged and 0b0001) != 0)) {
                    dirty = dirty and 14.inv()
                }
                if (((defaultsChanged and 0b0010) != 0)) {
                    dirty = dirty and 112.inv()
                }
                if (((defaultsChanged and 0b0100) != 0)) {
                    dirty = dirty and 896.inv()
                }
            }
            composer.endDefaults()
            // Masking with 8190 drops bit 0 before the flags are passed on.
            MaterialTheme(colors, shapes, typography, content, composer, dirty and 8190, 0)
        } else {
            composer.skipToGroupEnd()
        }
        // The scope reruns surface with bit 0 of changed set, which leads into the branch that
        // keeps earlier defaults.
        composer.endRestartGroup()?.updateScope { composer1, _ ->
            surface(
                colors = colors,
                shapes = shapes,
                typography = typography,
                content = content,
                composer = composer1,
                changed = updateChangedFlags(changed or 0b0000_0000_0000_0001),
                defaultsChanged = defaultsChanged
            )
        } // inserted by Composer: end restart group
    }
}
