/*
 * Builds a fixed type scale of fifteen text styles once, during class initialization, and hands
 * them out through getters on one shared instance. Each style starts from ViewState.getBaseStyle()
 * and passes through T_2.e. That call applies the font size, weight, family, letter spacing and
 * line height from the matching accessors of CacheResultFailure.instance. The fields are static
 * final, so every getter returns the same object on each call. ViewState and CacheResultFailure
 * must initialize successfully before any style can be read.
 */
package app.ui.theme;

import M0.T_2;

public final class Typography {
    /**
     * Assigned at the start of the static block, before any style exists. Because the constructor
     * is private, this is the only Typography.
     */
    public static final Typography instance;
    /**
     * Five roles (display, headline, title, body, label) times three sizes give these fifteen
     * fields. Each is final and assigned exactly once in the static block below.
     */
    private static final T_2 displayLarge;
    private static final T_2 displayMedium;
    private static final T_2 displaySmall;
    private static final T_2 headlineLarge;
    private static final T_2 headlineMedium;
    private static final T_2 headlineSmall;
    private static final T_2 titleLarge;
    private static final T_2 titleMedium;
    private static final T_2 titleSmall;
    private static final T_2 bodyLarge;
    private static final T_2 bodyMedium;
    private static final T_2 bodySmall;
    private static final T_2 labelLarge;
    private static final T_2 labelMedium;
    private static final T_2 labelSmall;

    /**
     * Sets nothing, since every style is static. Being private, it is reachable only from the
     * static block.
     */
    private Typography() {
    }

    /**
     * Each getter is an instance method that reads a static field. It is used through
     * Typography.instance and returns the same T_2 object on every call.
     */
    public final T_2 getDisplayLarge() {
        return displayLarge;
    }

    public final T_2 getDisplayMedium() {
        return displayMedium;
    }

    public final T_2 getDisplaySmall() {
        return displaySmall;
    }

    public final T_2 getHeadlineLarge() {
        return headlineLarge;
    }

    public final T_2 getHeadlineMedium() {
        return headlineMedium;
    }

    public final T_2 getHeadlineSmall() {
        return headlineSmall;
    }

    public final T_2 getTitleLarge() {
        return titleLarge;
    }

    public final T_2 getTitleMedium() {
        return titleMedium;
    }

    public final T_2 getTitleSmall() {
        return titleSmall;
    }

    public final T_2 getBodyLarge() {
        return bodyLarge;
    }

    public final T_2 getBodyMedium() {
        return bodyMedium;
    }

    public final T_2 getBodySmall() {
        return bodySmall;
    }

    public final T_2 getLabelLarge() {
        return labelLarge;
    }

    public final T_2 getLabelMedium() {
        return labelMedium;
    }

    public final T_2 getLabelSmall() {
        return labelSmall;
    }

    static {
        // Static fields are assigned in textual order. Any code reached from inside this block
        // that reads a style not yet assigned sees null; for example, anything called while
        // building displayLarge cannot yet use labelSmall.
        Typography typography = new Typography();
        // Published before the styles are built, so instance is non-null even while the rest of
        // the block is still running.
        instance = typography;
        // Each style is a copy of the base style with the scale's family, weight, size, letter spacing and line height.
        T_2 baseStyle = ViewState.getBaseStyle();
        // Every metric for all fifteen styles comes from this one object. Each call uses the five
        // accessors whose names share that style's role and size.
        CacheResultFailure cacheResultFailure = CacheResultFailure.instance;
        // T_2.e takes the source style plus 26 further arguments. Counting the base as argument 1,
        // only arguments 3, 4, 7, 9 and 19 carry this style's size, weight, family, letter spacing
        // and line height. Every other argument, including the trailing int, is identical across
        // all fifteen calls. A new style must keep these positions, or a metric lands in the wrong
        // slot.
        displayLarge = T_2.e(baseStyle, 0L, cacheResultFailure.displayLargeFontSize(), cacheResultFailure.displayLargeFontWeight(), null, null, cacheResultFailure.displayLargeFontFamily(), null, cacheResultFailure.displayLargeLetterSpacing(), null, null, null, 0L, null, null, null, 0, 0, cacheResultFailure.displayLargeLineHeight(), null, null, null, 0, 0, null, 16645977, null);
        // From here on the base is fetched again with ViewState.getBaseStyle() instead of reusing
        // baseStyle. These styles therefore share displayLarge's base only while that method
        // returns the same style on every call.
        displayMedium = T_2.e(ViewState.getBaseStyle(), 0L, cacheResultFailure.displayMediumFontSize(), cacheResultFailure.displayMediumFontWeight(), null, null, cacheResultFailure.displayMediumFontFamily(), null, cacheResultFailure.displayMediumLetterSpacing(), null, null, null, 0L, null, null, null, 0, 0, cacheResultFailure.displayMediumLineHeight(), null, null, null, 0, 0, null, 16645977, null);
        displaySmall = T_2.e(ViewState.getBaseStyle(), 0L, cacheResultFailure.displaySmallFontSize(), cacheResultFailure.displaySmallFontWeight(), null, null, cacheResultFailure.displaySmallFontFamily(), null, cacheResultFailure.displaySmallLetterSpacing(), null, null, null, 0L, null, null, null, 0, 0, cacheResultFailure.displaySmallLineHeight(), null, null, null, 0, 0, null, 16645977, null);
        // The headline sizes repeat the pattern using the headline-prefixed accessors.
        headlineLarge = T_2.e(ViewState.getBaseStyle(), 0L, cacheResultFailure.headlineLargeFontSize(), cacheResultFailure.headlineLargeFontWeight(), null, null, cacheResultFailure.headlineLargeFontFamily(), null, cacheResultFailure.headlineLargeLetterSpacing(), null, null, null, 0L, null, null, null, 0, 0, cacheResultFailure.headlineLargeLineHeight(), null, null, null, 0, 0, null, 16645977, null);
        headlineMedium = T_2.e(ViewState.getBaseStyle(), 0L, cacheResultFailure.headlineMediumFontSize(), cacheResultFailure.headlineMediumFontWeight(), null, null, cacheResultFailure.headlineMediumFontFamily(), null, cacheResultFailure.headlineMediumLetterSpacing(), null, null, null, 0L, null, null, null, 0, 0, cacheResultFailure.headlineMediumLineHeight(), null, null, null, 0, 0, null, 16645977, null);
        headlineSmall = T_2.e(ViewState.getBaseStyle(), 0L, cacheResultFailure.headlineSmallFontSize(), cacheResultFailure.headlineSmallFontWeight(), null, null, cacheResultFailure.headlineSmallFontFamily(), null, cacheResultFailure.headlineSmallLetterSpacing(), null, null, null, 0L, null, null, null, 0, 0, cacheResultFailure.headlineSmallLineHeight(), null, null, null, 0, 0, null, 16645977, null);
        // The title sizes follow the same pattern. A mistyped accessor prefix would still compile
        // and give a title another role's metric.
        titleLarge = T_2.e(ViewState.getBaseStyle(), 0L, cacheResultFailure.titleLargeFontSize(), cacheResultFailure.titleLargeFontWeight(), null, null, cacheResultFailure.titleLargeFontFamily(), null, cacheResultFailure.titleLargeLetterSpacing(), null, null, null, 0L, null, null, null, 0, 0, cacheResultFailure.titleLargeLineHeight(), null, null, null, 0, 0, null, 16645977, null);
        titleMedium = T_2.e(ViewState.getBaseStyle(), 0L, cacheResultFailure.titleMediumFontSize(), cacheResultFailure.titleMediumFontWeight(), null, null, cacheResultFailure.titleMediumFontFamily(), null, cacheResultFailure.titleMediumLetterSpacing(), null, null, null, 0L, null, null, null, 0, 0, cacheResultFailure.titleMediumLineHeight(), null, null, null, 0, 0, null, 16645977, null);
        titleSmall = T_2.e(ViewState.getBaseStyle(), 0L, cacheResultFailure.titleSmallFontSize(), cacheResultFailure.titleSmallFontWeight(), null, null, cacheResultFailure.titleSmallFontFamily(), null, cacheResultFailure.titleSmallLetterSpacing(), null, null, null, 0L, null, null, null, 0, 0, cacheResultFailure.titleSmallLineHeight(), null, null, null, 0, 0, null, 16645977, null);
        // The body sizes follow the same pattern, reading the body-prefixed accessors.
        bodyLarge = T_2.e(ViewState.getBaseStyle(), 0L, cacheResultFailure.bodyLargeFontSize(), cacheResultFailure.bodyLargeFontWeight(), null, null, cacheResultFailure.bodyLargeFontFamily(), null, cacheResultFailure.bodyLargeLetterSpacing(), null, null, null, 0L, null, null, null, 0, 0, cacheResultFailure.bodyLargeLineHeight(), null, null, null, 0, 0, null, 16645977, null);
        bodyMedium = T_2.e(ViewState.getBaseStyle(), 0L, cacheResultFailure.bodyMediumFontSize(), cacheResultFailure.bodyMediumFontWeight(), null, null, cacheResultFailure.bodyMediumFontFamily(), null, cacheResultFailure.bodyMediumLetterSpacing(), null, null, null, 0L, null, null, null, 0, 0, cacheResultFailure.bodyMediumLineHeight(), null, null, null, 0, 0, null, 16645977, null);
        bodySmall = T_2.e(ViewState.getBaseStyle(), 0L, cacheResultFailure.bodySmallFontSize(), cacheResultFailure.bodySmallFontWeight(), null, null, cacheResultFailure.bodySmallFontFamily(), null, cacheResultFailure.bodySmallLetterSpacing(), null, null, null, 0L, null, null, null, 0, 0, cacheResultFailure.bodySmallLineHeight(), null, null, null, 0, 0, null, 16645977, null);
        // The label styles are assigned last, so they stay null longest for any code that runs
        // while this block is still executing.
        labelLarge = T_2.e(ViewState.getBaseStyle(), 0L, cacheResultFailure.labelLargeFontSize(), cacheResultFailure.labelLargeFontWeight(), null, null, cacheResultFailure.labelLargeFontFamily(), null, cacheResultFailure.labelLargeLetterSpacing(), null, null, null, 0L, null, null, null, 0, 0, cacheResultFailure.labelLargeLineHeight(), null, null, null, 0, 0, null, 16645977, null);
        labelMedium = T_2.e(ViewState.getBaseStyle(), 0L, cacheResultFailure.labelMediumFontSize(), cacheResultFailure.labelMediumFontWeight(), null, null, cacheResultFailure.labelMediumFontFamily(), null, cacheResultFailure.labelMediumLetterSpacing(), null, null, null, 0L, null, null, null, 0, 0, cacheResultFailure.labelMediumLineHeight(), null, null, null, 0, 0, null, 16645977, null);
        // This is the final assignment. Once it runs, all fifteen getters return whatever T_2.e
        // produced for each style.
        labelSmall = T_2.e(ViewState.getBaseStyle(), 0L, cacheResultFailure.labelSmallFontSize(), cacheResultFailure.labelSmallFontWeight(), null, null, cacheResultFailure.labelSmallFontFamily(), null, cacheResultFailure.labelSmallLetterSpacing(), null, null, null, 0L, null, null, null, 0, 0, cacheResultFailure.labelSmallLineHeight(), null, null, null, 0, 0, null, 16645977, null);
    }
}
