/*
 * Builds a Typography of fifteen text styles and exposes one through a static composition local.
 * Each style defaults to the matching entry in TypographyTokens.instance. The local's default
 * comes from defaultTypography, which calls createTypography with no arguments. Callers can
 * therefore override single styles by name and keep the token values for the rest.
 */
package theme

import M0.TextStyle
import R.Typography
import U.staticCompositionLocalOf
import tokens.TypographyTokens

object TypographyDefaults {
    /**
     * The factory supplies the value for readers that find no provider above them, giving the
     * all-token default.
     */
    val LocalTypography = staticCompositionLocalOf { defaultTypography() }

    private fun defaultTypography(): Typography = createTypography()

    /**
     * Arguments pass straight through to Typography with no checks. Each style given replaces only
     * its own slot, and every other slot keeps its token default.
     */
    fun createTypography(
        displayLarge: TextStyle = TypographyTokens.instance.displayLarge,
        displayMedium: TextStyle = TypographyTokens.instance.displayMedium,
        displaySmall: TextStyle = TypographyTokens.instance.displaySmall,
        headlineLarge: TextStyle = TypographyTokens.instance.headlineLarge,
        headlineMedium: TextStyle = TypographyTokens.instance.headlineMedium,
        headlineSmall: TextStyle = TypographyTokens.instance.headlineSmall,
        titleLarge: TextStyle = TypographyTokens.instance.titleLarge,
        titleMedium: TextStyle = TypographyTokens.instance.titleMedium,
        titleSmall: TextStyle = TypographyTokens.instance.titleSmall,
        bodyLarge: TextStyle = TypographyTokens.instance.bodyLarge,
        bodyMedium: TextStyle = TypographyTokens.instance.bodyMedium,
        bodySmall: TextStyle = TypographyTokens.instance.bodySmall,
        labelLarge: TextStyle = TypographyTokens.instance.labelLarge,
        labelMedium: TextStyle = TypographyTokens.instance.labelMedium,
        labelSmall: TextStyle = TypographyTokens.instance.labelSmall
    ): Typography {
        return Typography(
            displayLarge = displayLarge,
            displayMedium = displayMedium,
            displaySmall = displaySmall,
            headlineLarge = headlineLarge,
            headlineMedium = headlineMedium,
            headlineSmall = headlineSmall,
            titleLarge = titleLarge,
            titleMedium = titleMedium,
            titleSmall = titleSmall,
            bodyLarge = bodyLarge,
            bodyMedium = bodyMedium,
            bodySmall = bodySmall,
            labelLarge = labelLarge,
            labelMedium = labelMedium,
            labelSmall = labelSmall
        )
    }
}
