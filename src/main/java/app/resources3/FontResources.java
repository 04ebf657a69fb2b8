package app.resources3;

import com.garvetor.dmarketmobile.R;

/**
 * Resources read through this holder, by the names the code uses.
 */
public final class FontResources {
    private FontResources() {
    }

    public static final int bold = R.font.bold;
    public static final int defaultFont = R.font.defaultFont;
    public static final int searchHighlight = R.font.searchHighlight;
}
