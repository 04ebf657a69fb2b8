package theme

import M0.TextStyle
import R.Typography
import U.staticCompositionLocalOf
import tokens.TypographyTokens

object TypographyDefaults {
    /**
     * Static local: swapping the provided Typography recomposes everything beneath the provider
     * rather than only readers. Without a provider, the value built by createTypography is used.
     */
    val LocalTypography = staticCompositionLocalOf { defaultTypography() }

    private fun defaultTypography(): Typography = createTypography()

    /**
     * Every argument is optional, so callers override only the roles they need; each omitted role
     * takes the TypographyTokens style named in its default.
     */
    fun createTypography(
        displayLarge: TextStyle = TypographyTokens.instance.headlineLarge,
        displayMedium: TextStyle = TypographyTokens.instance.headlineMedium,
        displaySmall: TextStyle = TypographyTokens.instance.headlineSmall,
        headlineLarge: TextStyle = TypographyTokens.instance.titleLarge,
        headlineMedium: TextStyle = TypographyTokens.instance.titleMedium,
        headlineSmall: TextStyle = TypographyTokens.instance.titleSmall,
        titleLarge: TextStyle = TypographyTokens.instance.labelLarge,
        titleMedium: TextStyle = TypographyTokens.instance.labelMedium,
        titleSmall: TextStyle = TypographyTokens.instance.labelSmall,
        bodyLarge: TextStyle = TypographyTokens.instance.displayLarge,
        bodyMedium: TextStyle = TypographyTokens.instance.displayMedium,
        bodySmall: TextStyle = TypographyTokens.instance.displaySmall,
        labelLarge: TextStyle = TypographyTokens.instance.bodyLarge,
        labelMedium: TextStyle = TypographyTokens.instance.bodyMedium,
        labelSmall: TextStyle = TypographyTokens.instance.bodySmall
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
