/*
 * Holds font resource ids from R.font under the names the text-styling code reads. Each id becomes
 * a Typeface through ResourcesCompat.getFont or, from API 26, Resources.getFont.
 */
package app.resources3;

import com.garvetor.dmarketmobile.R;

/**
 * Resources read through this holder, by the names the code uses.
 */
public final class FontResources {
    private FontResources() {
    }

    public static final int bold = R.font.bold;
    public static final int d = R.font.d;
    public static final int defaultFont = R.font.defaultFont;
    public static final int highlight = R.font.highlight;
    public static final int highlightStyle = R.font.highlightStyle;
    public static final int highlightTypeface = R.font.highlightTypeface;
    public static final int inputFont = R.font.inputFont;
    public static final int link_theme = R.font.link_theme;
    public static final int primary = R.font.primary;
    /**
     * regular, REGULAR and regularFont are three fields reading three separate R.font names. They
     * need not resolve to the same font, so choose the one the calling code expects.
     */
    public static final int regular = R.font.regular;
    public static final int REGULAR = R.font.REGULAR;
    public static final int regularFont = R.font.regularFont;
    public static final int searchHighlight = R.font.searchHighlight;
    public static final int secondary = R.font.secondary;
    public static final int spanFont = R.font.spanFont;
}
