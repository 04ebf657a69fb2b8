package app.design;

import com.garvetor.dmarketmobile.R;

/**
 * Fonts of emphasised text spans, by the names the code uses.
 */
public final class TextStyles {
    private TextStyles() {
    }

    public static final int emphasis = R.font.emphasis;
    public static final int headerValue = R.font.headerValue;
    public static final int bold = R.font.bold;
    public static final int medium = R.font.medium;
    public static final int semiBold = R.font.semiBold;
}
